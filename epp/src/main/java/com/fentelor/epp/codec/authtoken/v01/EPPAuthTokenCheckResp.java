package com.fentelor.epp.codec.authtoken.v01;

import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * EPP Auth Token check response to {@link EPPAuthTokenCheckCmd}:
 * <code>&lt;authToken:chkData&gt;</code> holding the <code>authToken:user</code> names the token
 * stands for and an optional <code>authToken:reason</code>.
 * </p>
 */
public class EPPAuthTokenCheckResp extends EPPResponse {

  private static final long serialVersionUID = 1L;

  /**
   * Element local name
   */
  public static final String ELM_LOCALNAME = "chkData";

  /**
   * Qualified element name
   */
  public static final String ELM_NAME = EPPAuthTokenMapFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

  private static final String ELM_USER = EPPAuthTokenMapFactory.NS_PREFIX + ":user";

  private static final String ELM_REASON = EPPAuthTokenMapFactory.NS_PREFIX + ":reason";

  /**
   * User names
   */
  private List<String> users = new ArrayList<>();

  /**
   * Optional reason
   */
  private String reason;

  /**
   * Default constructor
   */
  public EPPAuthTokenCheckResp() {
  }

  /**
   * Constructs with the transaction ids and the user names.
   *
   * @param aTransId EPP transaction ids
   * @param aUsers user names
   */
  public EPPAuthTokenCheckResp(EPPTransId aTransId, List<String> aUsers) {
    super(aTransId);
    users = aUsers;
  }

  /**
   * Gets the response type.
   *
   * @return <code>authToken:chkData</code>
   */
  @Override
  public String getType() {
    return ELM_NAME;
  }

  /**
   * Gets the authToken namespace.
   *
   * @return the namespace URI
   */
  @Override
  public String getNamespace() {
    return EPPAuthTokenMapFactory.NS;
  }

  /**
   * Gets the user names.
   *
   * @return the user names
   */
  public List<String> getUsers() {
    return users;
  }

  /**
   * Sets the user names.
   *
   * @param aUsers the user names
   */
  public void setUsers(List<String> aUsers) {
    users = aUsers;
  }

  /**
   * Gets the reason.
   *
   * @return the reason, or null
   */
  public String getReason() {
    return reason;
  }

  /**
   * Sets the reason.
   *
   * @param aReason the reason
   */
  public void setReason(String aReason) {
    reason = aReason;
  }

  /**
   * Encodes the <code>authToken:chkData</code> element.
   *
   * @param aDocument DOM document used to create the element
   * @return the element
   * @throws EPPEncodeException never here
   */
  @Override
  protected Element doEncode(Document aDocument) throws EPPEncodeException {
    Element root = aDocument.createElementNS(getNamespace(), getType());
    EPPUtil.encodeList(aDocument, root, users, getNamespace(), ELM_USER);
    EPPUtil.encodeString(aDocument, root, reason, getNamespace(), ELM_REASON);
    return root;
  }

  /**
   * Decodes the <code>authToken:chkData</code> element.
   *
   * @param aElement the element
   * @throws EPPDecodeException never here
   */
  @Override
  protected void doDecode(Element aElement) throws EPPDecodeException {
    users = EPPUtil.decodeList(aElement, getNamespace(), ELM_USER);
    reason = EPPUtil.decodeString(aElement, getNamespace(), ELM_REASON);
  }

  /**
   * Compares the response, the user names and the reason.
   *
   * @param aObject object to compare with
   * @return true when equal
   */
  @Override
  public boolean equals(Object aObject) {
    if (!(aObject instanceof EPPAuthTokenCheckResp) || !super.equals(aObject)) {
      return false;
    }
    EPPAuthTokenCheckResp theComp = (EPPAuthTokenCheckResp) aObject;
    return EPPUtil.equalLists(users, theComp.users)
        && EqualityUtil.equals(reason, theComp.reason);
  }

  /**
   * Copy of the response with its own list of user names.
   *
   * @return the copy
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    EPPAuthTokenCheckResp theClone = (EPPAuthTokenCheckResp) super.clone();
    if (users != null) {
      theClone.users = new ArrayList<>(users);
    }
    return theClone;
  }
}
