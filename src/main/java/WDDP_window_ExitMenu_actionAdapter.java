/*
 * Passes each action event from the Exit menu item to WDDP_window.ExitMenu_actionPerformed, which
 * disposes the frame and exits the process.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Menu 'Exit' event handler stub
        class WDDP_window_ExitMenu_actionAdapter implements ActionListener {
	private WDDP_window adaptee;

	WDDP_window_ExitMenu_actionAdapter(WDDP_window adaptee)
	{
	this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
        adaptee.ExitMenu_actionPerformed(e);
    }
}
