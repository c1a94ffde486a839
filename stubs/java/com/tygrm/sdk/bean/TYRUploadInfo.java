/* Stand-in for the channel SDK TYRSDK (see TYRSDK): a role report; toString lists what was set. */
package com.tygrm.sdk.bean;

import com.tygrm.sdk.constan.UserUploadType;

import java.util.LinkedHashMap;
import java.util.Map;

public class TYRUploadInfo {

	private final Map<String, Object> values = new LinkedHashMap<>();

	public void setType(UserUploadType type) {
		values.put("type", type);
	}

	public void setRoleid(String roleid) {
		values.put("roleid", roleid);
	}

	public void setRolename(String rolename) {
		values.put("rolename", rolename);
	}

	public void setRolelevel(String rolelevel) {
		values.put("rolelevel", rolelevel);
	}

	public void setZoneid(String zoneid) {
		values.put("zoneid", zoneid);
	}

	public void setZonename(String zonename) {
		values.put("zonename", zonename);
	}

	public void setBalance(String balance) {
		values.put("balance", balance);
	}

	public void setVip(String vip) {
		values.put("vip", vip);
	}

	public void setPartyname(String partyname) {
		values.put("partyname", partyname);
	}

	public void setAttach(String attach) {
		values.put("attach", attach);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
