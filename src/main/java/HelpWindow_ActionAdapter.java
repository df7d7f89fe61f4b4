/*
 * Closes a dialog when any action reaches this listener, by disposing the dialog it was given at
 * construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

//
//	class HelpWindow adapter:
//

class HelpWindow_ActionAdapter implements ActionListener{

	private JDialog adaptee;

	HelpWindow_ActionAdapter(JDialog adaptee) 
	{
		this.adaptee = adaptee;
	} 
	
	public void actionPerformed(ActionEvent e) 
	{
		adaptee.dispose();
	}
}
