/*
 * Forwards an action event, together with one or two TLV elements captured at construction, to the
 * window's ResultTable_PropertySetActionPerformed handler, so each listener instance carries its
 * own elements.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

//
//	class WDDP_window adapter:
//

class PopupMenuPropertySet_ActionAdapter implements ActionListener
{
	private WDDP_window adaptee;

	/**
	 * Holds the elements in the order the constructor received them, and the same vector object is
	 * passed to the handler on every event.
	 */
	private Vector<WDDP_TLV_Element> tlvElementCollection = new Vector<WDDP_TLV_Element>();

	PopupMenuPropertySet_ActionAdapter(WDDP_window adaptee, WDDP_TLV_Element tlvElement) 
	{
		this.adaptee = adaptee;
		this.tlvElementCollection.add(tlvElement);
	}

	PopupMenuPropertySet_ActionAdapter(WDDP_window adaptee, WDDP_TLV_Element tlvElement1,WDDP_TLV_Element tlvElement2) 
	{
		this.adaptee = adaptee;
		this.tlvElementCollection.add(tlvElement1);
		this.tlvElementCollection.add(tlvElement2);
	}
	
	public void actionPerformed(ActionEvent e) 
	{
		adaptee.ResultTable_PropertySetActionPerformed(e,this.tlvElementCollection);
	}
}
