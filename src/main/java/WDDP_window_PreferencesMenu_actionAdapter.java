/*
 * Passes each action event from the Preferences menu item to
 * WDDP_window.PreferencesMenu_actionPerformed, which opens a modal preferences dialog for the
 * scanner.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Menu 'Preferences' event handler stub
class WDDP_window_PreferencesMenu_actionAdapter implements ActionListener
{
	private WDDP_window adaptee;
	
	WDDP_window_PreferencesMenu_actionAdapter(WDDP_window adaptee)
	{
	this.adaptee = adaptee;
	}
		
	public void actionPerformed(ActionEvent e) {
        adaptee.PreferencesMenu_actionPerformed(e);
    }	
}
