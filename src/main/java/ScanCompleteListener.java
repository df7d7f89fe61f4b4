//
//	ScanCompleteListener adapter:
//

class ScanCompleteListener implements WDDP_ScannerEventListener
{

	WDDP_AuthenticationWindow adaptee;

	public ScanCompleteListener(WDDP_AuthenticationWindow adaptee) 
	{
		this.adaptee = adaptee;
	}
	
	/**
	 * Ignores the event's contents and calls the window's ScanCompleteAdapter for every scanner
	 * event it receives.
	 */
	public void scannerEventReceived(WDDP_ScannerEvent event)
	{
		adaptee.ScanCompleteAdapter();
	}
}
