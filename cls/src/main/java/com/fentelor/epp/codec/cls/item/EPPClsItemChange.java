package com.fentelor.epp.codec.cls.item;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;

import java.math.BigDecimal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsItemChange encapsulates the changes of a CLS Item update command
 * needed to change an item
 * <br>
 * The following CLS Item update operations are supported:
 * <UL>
 * <li>Change the reserved price
 * <li>Change the buy price
 * </UL>
 * 
 */
public class EPPClsItemChange implements EPPCodecComponent {

	/**
	 * ELM_NAME constant defines the 'clsitem:chg' element name.
	 * 
	 */
	public static final String ELM_NAME = "clsitem:chg";

	/**
	 * ELM_RESERVE_PRICE constant defines the 'clsitem:reservePrice' element  name.
	 * 
	 */
	public static final String ELM_RESERVE_PRICE = "clsitem:reservePrice";
	
	/**
	 * constant defines the 'clsitem:buyPrice' element  name.
	 */
	public static final String ELM_BUY_PRICE = "clsitem:buyPrice";
	
	/** Defines the reserve price */
	private BigDecimal reservePrice = null;
	
	/**
	 * BuyPrice
	 */

	private BigDecimal buyPrice =null;
	
	/**
	 * Encodes the EPPClsItemChange into the given XML DOM
	 * <code>Element</code>. Only one of the buy price and the
	 * reserve price is encoded, the buy price taking precedence.
	 * 
	 * @param aDocument
	 *            The command document being encoded
	 * 
	 * @return The command element containing and command specific data
	 * 
	 * @exception EPPEncodeException
	 *                Error encoding the data to XML
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		// Make sure object is in a valid state
		try {
			// At least one of buyPrice and reservePrice must be set.
			validateState();
		} catch (EPPCodecException e) {
			throw new EPPEncodeException(
					"EPPClsItemChange invalid state before encode(): " + e);
		}

		Element root = null;


		root = aDocument.createElementNS("http://www.verisign-grs.com/epp/clsitem-1.0", ELM_NAME);
		
		// When both are set, only buyPrice is written. The setters keep the two exclusive, but
		// decode can set both, and re-encoding then drops the reserve price.
		if (buyPrice != null ){
			EPPUtil.encodeBigDecimal(aDocument, root, buyPrice, "http://www.verisign-grs.com/epp/clsitem-1.0",ELM_BUY_PRICE,"#0.00");
		}else{
			EPPUtil.encodeBigDecimal(aDocument, root, reservePrice, "http://www.verisign-grs.com/epp/clsitem-1.0",ELM_RESERVE_PRICE,"#0.00");
		}
		
		return root;
	}

	/**
	 * Decodes an XML DOM <code>Element</code> into this
	 * EPPClsItemChange instance.
	 * 
	 * @param aElement
	 *            The XML DOM element containing this commands
	 *            response data.
	 * 
	 * @exception EPPDecodeException
	 *                Error decoding the XML DOM element and children
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		// decode the buy price if specified
		if ( EPPUtil.getElementByTagName(aElement,ELM_BUY_PRICE) !=null) {
			// Each price is read only if its element is present, so absent elements leave the
			// current values in place.
			buyPrice = EPPUtil
					.decodeBigDecimal(aElement, "http://www.verisign-grs.com/epp/clsitem-1.0",
							ELM_BUY_PRICE);
		}
		if ( EPPUtil.getElementByTagName(aElement,ELM_RESERVE_PRICE) !=null) {
			reservePrice = EPPUtil
					.decodeBigDecimal(aElement, "http://www.verisign-grs.com/epp/clsitem-1.0",
							ELM_RESERVE_PRICE);
		}

	

	}

	/**
	 * This method compares this EPPClsItemChange instance with another
	 * EPPClsItemChange instance to determine if they are equivalent.
	 * 
	 * @param aObject
	 *            An instance of the EPPClsItemChange to compare with
	 *            this instance
	 * 
	 * return boolean Returns true if the instances are equivalent, else false
	 */
	public boolean equals(Object aObject) {
		// Both prices take part in equality. They are compared with compareTo, so scale is
		// ignored and 4.0 equals 4.00.
		if (!(aObject instanceof EPPClsItemChange)) {
			return false;
		}

	
		EPPClsItemChange theComp = (EPPClsItemChange) aObject;

		// reserve price
		if (reservePrice == null ? theComp.reservePrice != null : theComp.reservePrice == null
				|| reservePrice.compareTo(theComp.reservePrice) != 0) {
			return false;
		}

		// buy price
		if (buyPrice == null ? theComp.buyPrice != null : theComp.buyPrice == null
				|| buyPrice.compareTo(theComp.buyPrice) != 0) {
			return false;
		}

		return true;
	}

	/**
	 * Validate the price attributes of the update command.
	 * 
	 * @exception EPPCodecException
	 *                Attributes are in an invalid state;
	 */
	private void validateState() throws EPPCodecException {
		// Either the buy price or the reserve price is required
		if (reservePrice == null && buyPrice ==null) {
			throw new EPPCodecException(
					"Required attribute buyPrice or reservePrice is not set");
		}
	
	}

	/**
	 * This method performs a shallow "clone" of the EPPClsItemChange instance.
	 * 
	 * return Object A copy of the EPPClsItemChange instance.
	 * 
	 * exception CloneNotSupportedException An unexpected error occurred cloning
	 *            this object.
	 */
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy. The BigDecimal prices are immutable, so sharing them between copies has no
		// side effects.
		// Do a shallow copy
		return super.clone();
	}

	/**
	 * Returns a String representation of this instance.
	 * 
	 * return String This instnace in String format.
	 */
	public String toString() {
		return (EPPUtil.toString(this));
	}

	public BigDecimal getReservePrice() {
		return reservePrice;
	}

	public void setReservePrice(BigDecimal reservePrice) {
		if (reservePrice != null){
			// Scaled to 2 places, rounded half up: 99.995 becomes 100.00. A null argument keeps
			// the old reserve price, yet buyPrice is still cleared below.
			this.reservePrice = reservePrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		// Setting a reserve price clears any buy price, so that encode writes the reserve price.
		this.buyPrice = null;
	}

	public BigDecimal getBuyPrice() {
		return buyPrice;
	}
	/**
	 * Sets the BUY price
	 * 
	 * @param aBuyPrice buyPrice
	 */
	public void setBuyPrice(BigDecimal aBuyPrice) {
		if (aBuyPrice != null){
			// Same scaling as the reserve price. Setting a buy price clears the reserve price.
			// With a null argument and no earlier buy price, both end up null and encode fails.
			this.buyPrice = aBuyPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		this.reservePrice= null;
	}
}
