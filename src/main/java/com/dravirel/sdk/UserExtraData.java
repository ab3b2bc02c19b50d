/*
 * Carries role and server details passed to submitExtraData, with one of the TYPE_ constants in
 * dataType to say which event the report describes. All fields are plain mutable values with no
 * validation; numbers default to 0 and strings to null.
 */
package com.dravirel.sdk;

public class UserExtraData {

	
	public static final int TYPE_ENTER_SERVER = 1;         // 玩家登录游戏服
	public static final int TYPE_CREATE_ROLE = 2;          // 玩家创建角色
	public static final int TYPE_ROLE_LEVEL_UP = 3;        // 玩家角色升级
	public static final int TYPE_MONEY_CHANGE = 4;         // 户角色金币变动
	/**
	 * Role login, separate from TYPE_ENTER_SERVER; both are plain codes, and this class never
	 * checks that dataType holds one of them.
	 */
	public static final int TYPE_ROLE_LOGIN = 5;
	public static final int TYPE_OTHER = 6;                // 其它
	
	/**
	 * Meant to hold one of the TYPE_ values 1 to 6; left unset it is 0, which matches no constant.
	 */
	private int dataType;          //上传数据类型
	private int serverID;          
	private String serverName;  
	private String roleID;         
	private String roleName;
	/**
	 * Kept as a String, unlike the int and long counters beside it.
	 */
	private String roleLevel;
	private int roleVip;
	private String roleCTime;
	private int moneyNum;
	private long power;
	private String career;
	private int fightNumber;
	
	public String getCareer() {
		return career;
	}

	public int getDataType() {
		return dataType;
	}

	public int getFightNumber() {
		return fightNumber;
	}

	public int getMoneyNum() {
		return moneyNum;
	}

	public long getPower() {
		return power;
	}

	public String getRoleCTime() {
		return roleCTime;
	}

	public String getRoleID() {
		return roleID;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getRoleName() {
		return roleName;
	}

	public int getRoleVip() {
		return roleVip;
	}

	public int getServerID() {
		return serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setCareer(String career) {
		this.career = career;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setFightNumber(int fightNumber) {
		this.fightNumber = fightNumber;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}

	public void setPower(long power) {
		this.power = power;
	}

	public void setRoleCTime(String roleCTime) {
		this.roleCTime = roleCTime;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleVip(int roleVip) {
		this.roleVip = roleVip;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

}
