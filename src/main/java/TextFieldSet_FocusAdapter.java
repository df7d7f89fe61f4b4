/*
 * When a text field loses focus, parses its text through the element's property type, stores the
 * resulting bytes as the element's data and length, and marks the element present for scanning.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

//
//	class TextFieldSet adapter:
//
class TextFieldSet_FocusAdapter extends FocusAdapter
{
	WDDP_TLV_Element tlvElement;
	
	TextFieldSet_FocusAdapter(WDDP_TLV_Element tlvElement)
	{
		this.tlvElement = tlvElement;
	}
	
	public void focusLost(FocusEvent e) 
	{
		tlvElement.setScanPresense(true);
		WDDP_ItemProperty itemProperty = tlvElement.getPropertyType();
		itemProperty.setValue(((JTextField)e.getSource()).getText());
		tlvElement.setData(itemProperty.getBytes());
		// getBytes can be null, for example after an IP address fails to resolve, so the length
		// then falls to 0.
		if(itemProperty.getBytes() != null)
			tlvElement.setLength(itemProperty.getBytes().length);
		else
			tlvElement.setLength(0);
	}
}
