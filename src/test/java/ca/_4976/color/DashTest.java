/*
 * Plays the robot on local port 1735, then drives the dashboard window through its text field,
 * sends two sensor readings and waits for the matching background colour.
 */
package ca._4976.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.io.PrintStream;
import java.net.ServerSocket;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Test;

public class DashTest {

	@Test(timeout = 60000)
	public void waitsForAnAddressThenPaintsTheRobotsColour() throws Exception {
		// The port is bound before main starts, so the dashboard's connection has a listener to
		// reach.
		try (ServerSocket robot = new ServerSocket(1735)) {
			new Thread(() -> Dash.main(null)).start();
			Frame[] frames;
			while((frames = Frame.getFrames()).length == 0 || !frames[0].isVisible()) {
				Thread.sleep(50);
			}
			Container pane = ((JFrame) frames[0]).getContentPane();
			JTextField field = (JTextField) pane.getComponent(0);
			field.postActionEvent();
			Thread.sleep(1000);
			assertTrue(pane.getComponent(1).isVisible());
			field.setText("localhost");
			field.postActionEvent();
			PrintStream out = new PrintStream(robot.accept().getOutputStream(), true);
			out.println("/data/ISL29125-0 255 /data/ISL29125-1 128");
			// Readings 255 and 128 must show as red and green with blue 0; without that colour the
			// 60-second timeout fails the test.
			while(!pane.getBackground().equals(new Color(255, 128, 0))) {
				Thread.sleep(50);
			}
			Dash.updateIP("roboRIO-4976-FRC.local");
			assertEquals("roboRIO-4976-FRC.local", Dash.ip);
		}
	}
}
