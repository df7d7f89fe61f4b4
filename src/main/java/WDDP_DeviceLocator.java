import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Start of Device Locator: opens the socket, shows the main window and starts the scanner.
 */
public class WDDP_DeviceLocator
{
	public static void main(String[] args) throws SocketException
	{
		DatagramSocket engineSocket = new DatagramSocket();
		WDDP_window window = new WDDP_window();
		window.setSize(800, 400);
		window.setLocationRelativeTo(null);
		window.setVisible(true);
		window.startEngine(engineSocket);
	}
}
