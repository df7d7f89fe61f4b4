/*
 * Modal dialog that edits two scan settings: whether the unicast-reply TLV element is present,
 * held in the shared TLV collection, and the scanner's request-packet count, held by the given
 * scanner. The constructor reads both current values into a checkbox and a text field, lays them
 * out in a grid bag beside an icon, and wires up OK and Cancel. OK writes both values back and
 * closes, but only when the count parses as an integer. Cancel closes without writing anything.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WDDP_PreferencesWindow extends JDialog
{
	WDDP_TLV_Collection   tlv_collection;
	WDDP_scanner		  wddp_scanner;
	GridBagConstraints    c;
	JCheckBox			  unicastReply;
	JTextField	  		  scanRequests;
	JButton				  okButton;
	JButton				  cancelButton;
	
	/**
	 * Anonymous listeners below reach the dialog through this field, because this inside them
	 * refers to the listener.
	 */
	WDDP_PreferencesWindow prefWindow = this;	
	
	/**
	 * Field initialisers run before the constructor body, so this URL is already set when the icon
	 * is built from it.
	 */
	URL                   toolIconURL = this.getClass().getResource("/package_settings_sc.png");												
	ImageIcon			  toolIcon;

	public WDDP_PreferencesWindow(		
			String        title,
			WDDP_scanner  scanner
	        )
	{
		JPanel			      buttonPanel = new JPanel();
		tlv_collection = WDDP_TLV_Collection.getTLVCollection();
		wddp_scanner = scanner;
		toolIcon = new ImageIcon(toolIconURL);
		
		setTitle(title);		
		setModal(true);
		setResizable(false);
		
		c = new GridBagConstraints();	    	    
		setLayout(new GridBagLayout());
		
		// dialog tool icon
		c.insets = new Insets(15,10,5,10);
		c.anchor = GridBagConstraints.NORTH;
		c.gridx = 0;
		c.gridy = 0;
		// The icon occupies column 0 across all three rows, while the labels and inputs fill
		// columns 1 and 2.
		c.gridheight = 3;
		add(new JLabel(toolIcon), c);
		
		// request checkbox
		c.insets = new Insets(5,10,5,5);
		c.anchor = GridBagConstraints.LINE_START;
		c.gridheight = 1; 
		c.gridx = 1;
		c.gridy = 0;
		add(new JLabel("Request unicast reply"), c);
		
		c.gridx = 2;
		unicastReply = new JCheckBox();
		unicastReply.setSelected(this.tlv_collection.getTLVElement(WDDP_TLV.WDDP_TLV_REQUEST_UNICAST_REPLY).getScanPresense());		
		add(unicastReply, c);
		
        // scan requests text field
		c.gridx = 1;
		c.gridy = 1;		
		add(new JLabel("Request packets"), c);
		
		c.gridx = 2;
		c.ipadx = 30;
		scanRequests = new JTextField(String.valueOf(this.wddp_scanner.getScanRequests()));
		add(scanRequests, c);		
		// Reset so the 30-pixel padding widens only the text field, not the button panel.
		c.ipadx = 0;
		
		// Button panel
		c.gridy = 2;
		c.gridx = 1;
		c.gridwidth = 2;
		add(buttonPanel, c);		
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.LINE_END;
		
		// OK button		
		okButton = new JButton("OK");
		okButton.addActionListener(
		    new ActionListener(){
		        public void actionPerformed(ActionEvent e){		        	
		        	try {
		        		// Parsing first means a bad entry such as "ten" throws before either
		        		// setting is written, leaving both unchanged and the dialog open.
		        		int requests = Integer.parseInt(prefWindow.scanRequests.getText());
		        		prefWindow.tlv_collection.getTLVElement(WDDP_TLV.WDDP_TLV_REQUEST_UNICAST_REPLY).setScanPresense(prefWindow.unicastReply.isSelected()); 
		        		prefWindow.wddp_scanner.setScanRequests(requests);
		        		prefWindow.dispose();
		        	}
		        	catch (NumberFormatException ex) {
		        		JOptionPane.showMessageDialog(prefWindow, "Request packets must be a whole number", "Error", JOptionPane.ERROR_MESSAGE);
		        	}
		        }
		    });
		buttonPanel.add(okButton, c);
		
		// Cancel button
		c.gridx = 1;
        cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(
		    new ActionListener(){
		        public void actionPerformed(ActionEvent e){
		        	prefWindow.dispose();		         	
		        }
		    });
        buttonPanel.add(cancelButton, c);				
	}	
}
