/*
 * Builds a window of check boxes, one for each visible element of the shared TLV collection. Each
 * box starts in its element's current scan state, is enabled per element, and writes its flag
 * through ScanOption_ActionAdapter as soon as it is clicked. OK only disposes the window; no
 * change waits for it.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;

public class WDDP_OptionsWindow extends JFrame implements ActionListener
{
	/**
	 * The collection returned by getTLVCollection, so flags changed here are seen by any other
	 * code that reads it there.
	 */
	WDDP_TLV_Collection tlv_Collection = WDDP_TLV_Collection.getTLVCollection();
	WDDP_TLV_Element tlv_element;
	
	public WDDP_OptionsWindow()
	{
		super("Scan Options");
		// Any failure in building the layout is printed and swallowed, leaving a partly built
		// frame.
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		int i = 0;
		int j = 0;
		JCheckBox scanOption;
		GridBagConstraints c = new GridBagConstraints();
		this.setLayout(new GridBagLayout());
		tlv_element = tlv_Collection.getTLVElementAt(i++);
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 55);
		// Walks from index 0 and stops at a null element or one of type WDDP_TLV_LAST.
		while(tlv_element != null && tlv_element.getType() != WDDP_TLV.WDDP_TLV_LAST)
		{
			if(tlv_element.isVisible())
			{
				// j counts only visible elements, so hidden ones leave no rows.
				c.gridy = j;
				scanOption = new JCheckBox(tlv_element.getDescription());
				this.add(scanOption, c);
				scanOption.addActionListener(new ScanOption_ActionAdapter(tlv_element));
				scanOption.setEnabled(tlv_element.isEnabled());
				scanOption.setSelected(tlv_element.getScanPresense());
				j++;
			}
			tlv_element = tlv_Collection.getTLVElementAt(i++);
		}
		JButton scanOptionsSubmit = new JButton("OK");
		scanOptionsSubmit.addActionListener(this);
		c.insets = new Insets(10, 5, 5, 5);
		// i is one past the index of the element that ended the loop, so with five elements, three
		// visible, and the terminator at index 5, the boxes take rows 0 to 2 and the button row 6;
		// GridBagLayout gives the empty rows no height.
		c.gridy = i;
		c.gridx = 0;
		c.gridwidth = 2;
		c.anchor = GridBagConstraints.CENTER;
		add(scanOptionsSubmit, c);
	}

	public void actionPerformed(ActionEvent event)
	{
		this.dispose();
	}

}
