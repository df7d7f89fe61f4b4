// Scanner event listener interface
public interface WDDP_ScannerEventListener
{
	public void scannerEventReceived(WDDP_ScannerEvent e);
}
