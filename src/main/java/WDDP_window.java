/*
 * Main application frame, with a scan button, a progress bar and a logo on top and a result table
 * filling the rest. jbInit builds the layout and menus, and routes the button and menu actions
 * through small adapter classes back to the *_actionPerformed methods here. startEngine creates
 * and starts the scanner on the given socket. A scan request resets the shared TLV collection and
 * wakes the scanner through its sync object. The double-click handler opens the selected device's
 * web page by IP, and the property-set handler copies the device's values into TLV elements before
 * opening an authentication window.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/*
 * Main window
 */
public class WDDP_window extends JFrame 
{		
	/**
	 * Only startEngine creates this, and the scan and Preferences handlers use it, so startEngine
	 * must run before they fire.
	 */
	WDDP_scanner    scanner;
	
	JButton 		  bStartScan = new JButton();
	JProgressBar    pbScanProgress = new JProgressBar();
	JTable          tResultTable = new JTable();
	JScrollPane     scrollPane = new JScrollPane(tResultTable);
	ListSelectionModel listMod = tResultTable.getSelectionModel();
	JMenuBar 		  MainMenu = new JMenuBar();
	JLabel          iconLabel = new JLabel();
  

    /**
     * This constructor will initialize main window
     */
	public WDDP_window(){
		// A failure while building the GUI is printed, and the frame is still constructed,
		// possibly only partly laid out.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
   /**
    * Initialization of GUI elements
    */
	private void jbInit() throws Exception 
	{	
		GridBagConstraints    c = new GridBagConstraints();	
		URL                   logoURL = this.getClass().getResource("/logo_sc.jpg");
		URL                   searchIconURL = this.getClass().getResource("/xmag_sc.png");
		ImageIcon		      logoIcon = new ImageIcon(logoURL);
		ImageIcon		      searchIcon = new ImageIcon(searchIconURL);
		
		setLayout(new GridBagLayout());	
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setJMenuBar(MainMenu);
		setResizable(true);
		setTitle("Device Locator");
		setIconImage(searchIcon.getImage());
		
	    // scan button
		bStartScan.setBounds(new Rectangle(7, 18, 96, 24));
	    bStartScan.setActionCommand("bStartScan");
		bStartScan.setSelected(true);
		bStartScan.addActionListener(new WDDP_window_bStartScan_actionAdapter(this));
		bStartScan.setIcon(searchIcon);
		bStartScan.setToolTipText("Start scan");
		
	    // scan progress bar
		pbScanProgress.setMinimum(0);
		pbScanProgress.setMaximum(10);
		pbScanProgress.setToolTipText("Scan progress");
		
	    // main window logo icon
		iconLabel.setIcon(logoIcon);
		
	    // list seletion model
		listMod.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listMod.addListSelectionListener(tResultTable);
		
		// main menu bar
		MainMenu.setBorder(null);
		
		   // The getMenu and getItem indices below depend on this add order: File is 0, Tools 1
		   // and Help 2, and items count from 0 within each menu.
		   MainMenu.add(new JMenu("File"));
		   MainMenu.getMenu(0).add(new JMenuItem("Scan"));
		   // File > Scan shares the scan button's adapter, so both start a scan the same way.
		   MainMenu.getMenu(0).getItem(0).addActionListener(new WDDP_window_bStartScan_actionAdapter(this));
		   
		   MainMenu.getMenu(0).add(new JMenuItem("Exit"));
		   MainMenu.getMenu(0).getItem(1).addActionListener(new WDDP_window_ExitMenu_actionAdapter(this));
		   
	       MainMenu.add(new JMenu("Tools"));
		   MainMenu.getMenu(1).add(new JMenuItem("Scan Options"));
		   MainMenu.getMenu(1).getItem(0).addActionListener(new WDDP_window_OptionsMenu_actionAdapter(this));
		   
		   MainMenu.getMenu(1).add(new JMenuItem("Preferences"));
		   MainMenu.getMenu(1).getItem(1).addActionListener(new WDDP_window_PreferencesMenu_actionAdapter(this));
		   
	       MainMenu.add(new JMenu("Help"));
		   MainMenu.getMenu(2).add(new JMenuItem("About"));
		   MainMenu.getMenu(2).getItem(0).addActionListener(new WDDP_window_HelpMenu_actionAdapter(this));
		   
	    // GUI layout					
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1; 
		c.insets = new Insets(5,5,5,10);
		add(bStartScan, c);
		c.gridx = 1;
		// The progress bar takes all extra width (weightx 1) plus 100 pixels of padding, while the
		// button and the logo keep their natural size.
		c.ipadx = 100;
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.LINE_START;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		add(pbScanProgress, c);
		c.gridx = 2;
		c.anchor = GridBagConstraints.LINE_END;
		c.weightx = 0;
		c.ipadx = 0;
		add(iconLabel, c);
		// The result table spans all three columns, and with weightx and weighty of 1 it absorbs
		// resizing in both directions.
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 3;
		c.insets = new Insets(0,5,5,5);
		c.weightx = 1; 
		c.weighty = 1; 	
		add(scrollPane, c);
		
		// Result table widget
	    scrollPane.getViewport().add(tResultTable);
		tResultTable.addMouseListener(new ResultTable_MouseAdapter(this));
	}
	
	// error window
	private void displayErrorMessage(String msg)
	{
		JOptionPane.showMessageDialog(this, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}
	
	// Starts main engine 
	public void startEngine(DatagramSocket engineSocket)
	{
	   scanner = new WDDP_scanner(this, engineSocket);					
	   scanner.start();
	}
	
	// Main window button press event
	public void bStartScan_actionPerformed(ActionEvent e)
	{
		// The shared TLV collection is reset before the scanner is woken, so the reset finishes
		// before the scan starts.
		WDDP_TLV_Collection.getTLVCollection().resetTLVCollectionData();		
		// notify must be called while holding the sync object's monitor, or it throws
		// IllegalMonitorStateException; it wakes one thread waiting on that object.
		synchronized(scanner.getSyncObject())
	    {
		  scanner.getSyncObject().notify();
	    }							
	}
	
	// Menu 'About' event
	public void HelpMenu_actionPerformed(ActionEvent e)
	{						
		String aboutMsg = "Device Locator\n" +
		                  "Copyright (c) 2008\n" +
		                  "Version 1.07";
		JOptionPane.showMessageDialog(this, aboutMsg, "About", JOptionPane.INFORMATION_MESSAGE);
	}
	
	// Menu 'Exit' event
	public void ExitMenu_actionPerformed(ActionEvent e)
	{						    
		// The frame is disposed before System.exit(0) ends the whole process.
		dispose();					   
		System.exit(0);									
	}
	
	// Menu 'Scan Options' event
	public void OptionsMenu_actionPerformed(ActionEvent e)
	{       
        WDDP_OptionsWindow ow = new WDDP_OptionsWindow();        
        ow.setLocationRelativeTo(this);
        ow.pack();
        ow.setVisible(true);        
	}
	
	// Menu 'Preferences' event
	public void PreferencesMenu_actionPerformed(ActionEvent e)
	{
        WDDP_PreferencesWindow pw = new WDDP_PreferencesWindow(
                "Preferences",
                this.scanner);
       
        pw.setLocationRelativeTo(this);
        // pack sizes the dialog to its contents; the dialog is modal, so setVisible blocks here
        // until OK or Cancel disposes it.
        pw.pack();
        pw.setVisible(true);
	}
	
	// doucble-click event to open device's website
	public void ResultTable_dblClickActionPerformed(MouseEvent e)
	{		
		String ip = null;
		// getSelectedRow returns -1 when no row is selected, and the handler then ends silently.
		int rowNum = this.tResultTable.getSelectedRow();
		
		if(rowNum == -1)
		{			
			 return; // no row selected
		}
		
		// Get device IP address				
        WDDP_Item item = (WDDP_Item) ((WDDP_TableModel) tResultTable.getModel()).getDataAt(rowNum);
        if(item != null && item.getPropertyByType(WDDP_TLV.WDDP_TLV_IP_ADDRESS) != null){
           // The IP property's value is cast to String, so this relies on getValue returning text
           // for that property.
           ip = (String)item.getPropertyByType(WDDP_TLV.WDDP_TLV_IP_ADDRESS).getValue();
        }
        
        if(ip == null)
        {        	 
         	 JOptionPane.showMessageDialog(new JFrame(), "Unable to find device IP address", "Error", JOptionPane.ERROR_MESSAGE);   
           	 return;
        }
        
        // Open device's web page
        try
        {
			Runtime.getRuntime().exec(new String[] {"rundll32", "url.dll,FileProtocolHandler", "http://" + ip});			
		} 
        catch (IOException ex)
        {			
		    displayErrorMessage(ex.toString());
		}			
	}		
	
	// event to set device's properties
	public void ResultTable_PropertySetActionPerformed(ActionEvent e, Vector<WDDP_TLV_Element> tlvElementCollection)
	{		
		// An empty collection makes elementAt(0) throw ArrayIndexOutOfBoundsException before any
		// check runs; element 0's description becomes the authentication window's title.
		String authTitle = tlvElementCollection.elementAt(0).getDescription();
		byte[] mac = null;
		WDDP_TLV_Element macTLVElement = WDDP_TLV_Collection.getTLVCollection().getTLVElement(WDDP_TLV.WDDP_TLV_MAC_ADDRESS);
        Enumeration<WDDP_TLV_Element> tlvEnum = tlvElementCollection.elements();		
		
		int rowNum = this.tResultTable.getSelectedRow();		
		if(rowNum == -1)
		{			
			 return; // no row selected
		}
		
		// Get device MAC address				
        WDDP_Item item = (WDDP_Item) ((WDDP_TableModel) tResultTable.getModel()).getDataAt(rowNum);
        if(item != null && item.getPropertyByType(WDDP_TLV.WDDP_TLV_MAC_ADDRESS) != null){
           mac = item.getPropertyByType(WDDP_TLV.WDDP_TLV_MAC_ADDRESS).getBytes();
        }
        
        if(mac == null)
        {        	 
         	 JOptionPane.showMessageDialog(new JFrame(), "Unable to find device MAC address", "Error", JOptionPane.ERROR_MESSAGE);   
           	 return;
        }		
			
        // preset MAC address of the device
		macTLVElement.setData(mac);
		macTLVElement.setLength(mac.length);
		macTLVElement.setScanPresense(true);
				
		// Each element whose type the device also has takes that property's bytes; elements with
		// no matching property keep their current data.
		while(tlvEnum.hasMoreElements())
		{
			WDDP_TLV_Element tlvElement = tlvEnum.nextElement(); 
			WDDP_ItemProperty property = item.getPropertyByType(tlvElement.getType());			
			
			if(property != null) 
			{
			   tlvElement.setData(property.getBytes());
			}
		}
	
		// The window receives the filled collection together with the scanner.
		WDDP_AuthenticationWindow aw = new WDDP_AuthenticationWindow(
				                                                              authTitle,
		                                                                      this.scanner, 
		                                                                      tlvElementCollection);
       
        aw.setLocationRelativeTo(this);
        aw.pack();
        aw.setVisible(true);
	}
}
