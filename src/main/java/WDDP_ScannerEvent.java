/*
 * Event object carrying only its source, handed to scanner event listeners.
 */
import java.util.EventObject;

//Scanner event
public class WDDP_ScannerEvent extends EventObject{
	
	public WDDP_ScannerEvent(Object source) {
		super(source);
	}

}
