/*
 * Holds one goods-type choice as a code and a display name, both starting as empty strings.
 * Getters therefore return "" rather than null until a setter is called.
 */
package com.zalremex.ui.activity;

public class GoodsTypeItem
{

	/**
	 * Set once and never read within this class.
	 */
	final InstallActivity	activity;
	private String	code;
	private String	name;

	public GoodsTypeItem(InstallActivity activity)
	{
		this.activity = activity;
		code = "";
		name = "";
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}
}
