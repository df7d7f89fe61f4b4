import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
//	ResultTable_MouseAdapter adapter:
//

class ResultTable_MouseAdapter extends MouseAdapter
{
	private WDDP_window adaptee;

	ResultTable_MouseAdapter(WDDP_window adaptee)
	{
		this.adaptee = adaptee;
	}
}
