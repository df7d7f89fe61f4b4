/*
 * Modal dialog that collects a username, a password and one text field per supplied TLV element,
 * then drives one authenticated scan. Apply disables both buttons and wakes the scanner. The
 * registered ScanCompleteListener then calls ScanCompleteAdapter, which re-enables them, so Apply
 * and Close alternate with scanner events. Close unregisters that listener and disposes the
 * dialog. Grid rows come from inputElementCount, which each input row advances.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class WDDP_AuthenticationWindow extends JDialog implements ActionListener{

	/**
	 * Shared constraints mutated in turn by the constructor, addInputElement and
	 * setAuthWindowFooter, so each later add inherits the insets, fill and ipadx the earlier step
	 * left.
	 */
	GridBagConstraints c;
	JTextField txtUsername;
	JTextField txtPassword;
	/**
	 * Refers only to the most recently added element field; earlier fields are reached only
	 * through their focus listeners.
	 */
	JTextField property;
	WDDP_scanner scanner;
	/**
	 * Lets the anonymous Close listener dispose the dialog, since this inside that listener is the
	 * listener itself.
	 */
	WDDP_AuthenticationWindow authWindow = this;
	Vector<WDDP_TLV_Element> tlvElementCollection;

	URL toolIconURL = getClass().getResource("/package_settings_sc.png");
	ImageIcon toolIcon = new ImageIcon(toolIconURL);

	ScanCompleteListener scanActionListener = new ScanCompleteListener(this);
	
	JButton authSubmit = new JButton("Apply");
	JButton authClose = new JButton("Close");

	/**
	 * Next free grid row in column 2: username takes 0, password 1, each element one more, so with
	 * three elements the footer lands on row 5.
	 */
	int inputElementCount = 0;
	
	public WDDP_AuthenticationWindow(String title,
                                     WDDP_scanner scanner,
                                     Vector<WDDP_TLV_Element> tlvElementCollection)
	{
		super();
		this.setTitle(title);
		this.setModal(true);
		this.setResizable(false);
		this.scanner = scanner;
		// Registered once here and removed only by Close, which the window's own close control
		// also clicks, so every scanner event while the dialog is open reaches ScanCompleteAdapter.
		this.scanner.addScannerListener(this.scanActionListener);
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				authClose.doClick();
			}
		});
		this.tlvElementCollection = tlvElementCollection;
		Enumeration<WDDP_TLV_Element> tlvEnum = this.tlvElementCollection.elements();
		txtUsername = new JTextField();
		txtPassword = new JPasswordField();
		
		c = new GridBagConstraints();
		this.setLayout(new GridBagLayout());
		c.insets = new Insets(15, 10, 5, 10);
		c.anchor = GridBagConstraints.NORTH;
		
		//	Add Authentication area image to panel:
		//
		
		c.gridx = 0;
		c.gridy = 0;
		// The icon spans rows 0 to 2 in column 0 so the label and input rows sit beside it.
		c.gridheight = 3;
		add(new JLabel(toolIcon),c);

		//	Add authentication labels area to panel:
		//
		
		c.insets.right = 5;
		c.insets.top = 5;
		c.gridheight = 1;
		c.gridx = 1;
		add(new JLabel("Username"),c);
		c.gridy = 1;
		add(new JLabel("Password"),c);
		
		//	Add authentication inputs area to panel:
		//
		
		c.gridx = 2;
		// Post-increment puts username on row 0 and leaves 1 for the password, which in turn
		// leaves 2 for the first element.
		c.gridy = inputElementCount++;
		c.ipadx = 100;
		c.insets.right = 30;
		add(txtUsername,c);
		c.gridy = inputElementCount++;
		add(txtPassword,c);
		c.ipadx = 0;
		// Element rows are added in vector order before the footer, so the footer row comes after
		// all of them.
		while(tlvEnum.hasMoreElements()) 
			this.addInputElement(tlvEnum.nextElement());
		this.setAuthWindowFooter();
		
	}
	
	/**
	 * Adds one row: a text field in column 2 prefilled from the element's data through its
	 * property type, and a red description label in column 1.
	 */
	private void addInputElement(WDDP_TLV_Element tlvElement)
	{
		JLabel tlvDescription = new JLabel(tlvElement.getDescription());		
		property = new JTextField();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets.right = 30;
		c.gridy = inputElementCount;
		c.gridx = 2;
		this.add(property,c);
		property.addFocusListener(new TextFieldSet_FocusAdapter(tlvElement));
		WDDP_ItemProperty itemProperty = tlvElement.getPropertyType();
		itemProperty.setValue(tlvElement.getData());
		// The cast needs the property's getValue to return a String, as the getValue methods of
		// the property classes shown here do.
		this.property.setText((String)itemProperty.getValue());
		// Caret at 0 shows the start of a long value rather than its end.
		this.property.setCaretPosition(0);
		c.gridx = 1;
		c.insets.right = 5;
		tlvDescription.setForeground(Color.RED);
		add(tlvDescription,c);
		// The counter advances only after both the field and the label have used the row.
		inputElementCount++;
	}

	/**
	 * Footer: a button panel spanning columns 1 and 2 on the row after the last input.
	 */
	private void setAuthWindowFooter()
	{
		JPanel buttonPanel = new JPanel();
		c.ipadx = 0;
		c.gridy = inputElementCount;
		c.gridx = 1;
		c.gridwidth = 2;
		this.add(buttonPanel,c);
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.LINE_END;
		buttonPanel.add(authSubmit,c);
		authSubmit.addActionListener(this);
		c.gridx = 1;
		buttonPanel.add(authClose,c);
		authClose.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Unregistering first means no scanner event can reach ScanCompleteAdapter after
				// the dialog is disposed.
				scanner.removeScannerListener(scanActionListener);
				// Sets back to true the clear-result flag that Apply turned off.
				scanner.setClearResult(true);
				authWindow.dispose();		
			}
		});
	}
	
	/**
	 * Apply joins the fields as "username:password", passes the bytes through
	 * WDDP_utils.encryptString and stores the array in the credentials element. It then asks the
	 * scanner for one request and wakes it.
	 */
	public void actionPerformed(ActionEvent event)
	{
		// Fields "ab" and "cd" give "ab:cd", five bytes; the stored length is that array's length,
		// 5.
		String loginInfo = txtUsername.getText()+":"+txtPassword.getText();
		// getBytes() with no argument uses the platform default charset.
		byte [] loginInfoArray = loginInfo.getBytes();
		WDDP_utils.encryptString(loginInfoArray);
		WDDP_TLV_Element authTLVElement = WDDP_TLV_Collection.getTLVCollection().getTLVElement(WDDP_TLV.WDDP_TLV_CREDENTIALS);
		authTLVElement.setScanPresense(true);
		authTLVElement.setData(loginInfoArray);
		authTLVElement.setLength(loginInfoArray.length);
		// Both buttons stay disabled until ScanCompleteAdapter runs, so a second Apply or a Close
		// cannot overlap the pending scan.
		this.authSubmit.setEnabled(false);
		this.authClose.setEnabled(false);
		this.scanner.setScanRequests(1);
		this.scanner.setClearResult(false);
		// notify must run while holding the object's monitor, or it throws
		// IllegalMonitorStateException; it wakes at most one waiting thread.
		synchronized (this.scanner.getSyncObject() ) 
		{
			this.scanner.getSyncObject().notify();
		}
	}
	
	/**
	 * Restores 10 scan requests, clears the credentials element's flag and resets all element data
	 * before the buttons come back.
	 */
	public synchronized void ScanCompleteAdapter()
	{
		this.scanner.setScanRequests(10);
		WDDP_TLV_Element authTLVElement = WDDP_TLV_Collection.getTLVCollection().getTLVElement(WDDP_TLV.WDDP_TLV_CREDENTIALS);
		authTLVElement.setScanPresense(false);
		WDDP_TLV_Collection.getTLVCollection().resetTLVCollectionData();
		this.authSubmit.setEnabled(true);
		this.authClose.setEnabled(true);
	}
}
