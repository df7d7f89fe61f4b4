/*
 * Passes each action event from the About menu item to WDDP_window.HelpMenu_actionPerformed, which
 * shows the application's About message box.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Menu 'About' event handler stub
        class WDDP_window_HelpMenu_actionAdapter implements ActionListener {
	private WDDP_window adaptee;

	WDDP_window_HelpMenu_actionAdapter(WDDP_window adaptee)
	{
	this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
        adaptee.HelpMenu_actionPerformed(e);
    }
}
