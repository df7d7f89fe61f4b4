/*
 * Passes each action event from the Scan Options menu item to
 * WDDP_window.OptionsMenu_actionPerformed, which opens a new options window.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Menu 'Scan Options' event handler stub
class WDDP_window_OptionsMenu_actionAdapter implements ActionListener {
	private WDDP_window adaptee;

	WDDP_window_OptionsMenu_actionAdapter(WDDP_window adaptee)
	{
	this.adaptee = adaptee;
	}
		
	public void actionPerformed(ActionEvent e) {
        adaptee.OptionsMenu_actionPerformed(e);
    }
}
