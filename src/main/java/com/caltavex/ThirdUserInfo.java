/*
 * Mutable holder of one external user's profile; every field is public and can be set directly.
 */
package com.caltavex;

public class ThirdUserInfo {
	public static  int FROM_QQ=1;
	public static int FROM_WX=2;
	public static int FROM_SINA=3;
	public String openId;
	public String uid;
	public String uname="";
	public String headerimg="";
	public int sex=0;
	public String gender;
	public int age=0;
	/**
	 * Left at 0, from matches none of FROM_QQ, FROM_WX or FROM_SINA.
	 */
	public int from=0;//1 qq,2 微信,3 sina
	public String addr="";
	public String unionid="";
	public String tokrn="";//token

}
