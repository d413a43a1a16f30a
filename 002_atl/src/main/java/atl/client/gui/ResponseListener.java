package atl.client.gui;

import java.awt.Event;

//	The ResponseListener interface is used to specify a pair
//	of callbacks which will be used when a negative response or
//	an affirmative response is given to a question.
public interface ResponseListener
{
	// Called when an affirmative response (i.e., consent) has been given.
	public void affirmativeResponse(Event evt, Object target);
	
	// Called when a negative response (i.e., denial) has been given.
	public void negativeResponse(Event evt, Object target);
}
