/*
 * Shows a window that waits until an address is entered in its text field, then connects to
 * NetworkTables as a client at that address and keeps painting the background from three numbers
 * in the "data" table. The field's listener writes the shared ip field, which the main thread
 * polls.
 */
package ca._4976.color;

import edu.wpi.first.wpilibj.networktables.NetworkTable;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class Dash {

	/**
	 * Volatile so the main thread's polling loop sees the value written by the listener on the
	 * event thread.
	 */
	public static volatile String ip = "roboRIO-####-FRC.local";
	
	public static void main(String[] args) {
		boolean unset = true;
		
		JFrame frame = new JFrame("ISL29125 Dash");
		frame.setLayout(new FlowLayout());
		frame.setSize(360, 360);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JTextField ipField = new JTextField("roboRIO-####-FRC.local");
		ipField.addActionListener( e -> ip = ipField.getText());
		ipField.setColumns(30);
		frame.add(ipField);
		JLabel waiting = new JLabel("waiting...");
		frame.add(waiting);
		String dots = ".";
		long lastUpdate = System.currentTimeMillis();
		NetworkTable.setClientMode();
		frame.setVisible(true);
		// Animate the waiting label until an address has been entered
		while(ip.equals("roboRIO-####-FRC.local")) {
			waiting.setVisible(true);
			// Adds a dot only during a millisecond that falls on a whole second, and lastUpdate
			// stops repeats within that millisecond.
			if(dots.length() <= 3 && (System.currentTimeMillis() % 1000 == 0) && (lastUpdate != System.currentTimeMillis())) {
				lastUpdate = System.currentTimeMillis();
				dots += ".";
			}
			if(dots.length() > 3) {
				dots = ".";
			}
			waiting.setText("waiting"+dots);
		}
		waiting.setVisible(false);
		NetworkTable.setIPAddress(ip);
		NetworkTable table = NetworkTable.getTable("data");
		// Continuously paint the background with the sensor's colour
		while(true) {
			int r = (int) table.getNumber("ISL29125-0", 0);
			int g = (int) table.getNumber("ISL29125-1", 0);
			int b = (int) table.getNumber("ISL29125-2", 0);
			// Missing keys read as 0, and a component outside 0–255 makes Color throw
			// IllegalArgumentException.
			Color color = new Color(r, g, b);
			frame.getContentPane().setBackground(color);
		}
	}
	
	/**
	 * Any value other than the placeholder ends the waiting loop.
	 */
	public static void updateIP(String newIP) {
		ip = newIP;
	}

}
