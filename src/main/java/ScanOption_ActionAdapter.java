/*
 * Copies a check box's selected state into a TLV element's scan-presence flag whenever that check
 * box fires an action.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

//
//	ScanOption_ActionAdapter adapter:
//

class ScanOption_ActionAdapter implements ActionListener
{
	private WDDP_TLV_Element adaptee;

	ScanOption_ActionAdapter(WDDP_TLV_Element adaptee) 
	{
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) 
	{
		adaptee.setScanPresense(((JCheckBox)e.getSource()).isSelected());
	}
}
