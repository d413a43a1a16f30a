/*
 * Handles one feature name: beyond the first state.Ϩ call nothing happens unless
 * Feature.removeFeature returns non-null. Then the name fills two regions of a new xb, the byte
 * from pkt.Ɓ is checked, and either ec.Ɠ runs or failCount drops.
 */
package velmelio;

class LicenseChecker {

static int check(LicenseContext state, String feature, int dont_checkout) {
    xb pkt;
    pkt = new xb();

    state.Ϩ(0, 109, 0);
    if (Feature.removeFeature(state, feature, null) != null) {
	id.___38(pkt.Ǿ, 0, feature, 30);
	id.___38(pkt.Ǿ, 31, feature, 20);
	pkt.Ŵ(state, (byte) 105);
	
	if (state.צ == -7)
	  return state.צ;
	byte type = pkt.Ɓ(state);
	if (type != 0) 
	{
	  switch (type) 
	    {
	    case 79:
	      
	      break;
	    default:
	      // Any type other than 0 or 79 records -22, or the negative value id.___35 yields,
	      // through state.Ϩ.
	      int errcode = -22;
	      int num = velmelio.id.___35(pkt.Ǿ, 2);
	      if (num < 0) 
		{
		  errcode = num;
		}
	      state.Ϩ(errcode, 111, 0);
	    } // switch
	}  //  if !=
	
	if (dont_checkout == 0) 
	{
	  ec.Ɠ(state, 0);
	}
	// Count down the remaining checkouts
	else if (state.connState.failCount > 0) 
	{
	  state.connState.failCount--;
	}
	
    } // if feature != null

    return state.צ;	
  } // check
  
} // LicenseChecker
