// Stand-in for the vivo union SDK (not the SDK): the role data reportRoleInfo takes.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {

	private final String roleId;
	private final String roleLevel;
	private final String roleName;
	private final String serviceAreaId;
	private final String serviceAreaName;

	public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serviceAreaId, String serviceAreaName) {
		this.roleId = roleId;
		this.roleLevel = roleLevel;
		this.roleName = roleName;
		this.serviceAreaId = serviceAreaId;
		this.serviceAreaName = serviceAreaName;
	}

	@Override
	public String toString() {
		return "roleId=" + roleId + " roleLevel=" + roleLevel + " roleName=" + roleName
				+ " serviceAreaId=" + serviceAreaId + " serviceAreaName=" + serviceAreaName;
	}
}
