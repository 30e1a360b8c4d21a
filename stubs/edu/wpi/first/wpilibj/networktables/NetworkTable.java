// Stand-in for WPILib's NetworkTables client, which no registry here serves, with only the members that
// Dash calls. It reads the robot on port 1735 as whitespace-separated pairs of full key and number, such
// as "/data/ISL29125-0 255", and keeps the latest number of each key.
package edu.wpi.first.wpilibj.networktables;

import java.net.Socket;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkTable {

	private static final Map<String, Double> values = new ConcurrentHashMap<>();
	private final String path;

	private NetworkTable(String path) {
		this.path = path;
	}

	public static void setClientMode() {
	}

	public static void setIPAddress(String address) {
		new Thread(() -> {
			try (Scanner in = new Scanner(new Socket(address, 1735).getInputStream())) {
				while(in.hasNext()) {
					values.put(in.next(), in.nextDouble());
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}).start();
	}

	public static NetworkTable getTable(String key) {
		return new NetworkTable("/" + key + "/");
	}

	public double getNumber(String key, double defaultValue) {
		return values.getOrDefault(path + key, defaultValue);
	}
}
