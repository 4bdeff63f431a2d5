/*
 * Maps QuickSDK channel type ids to the short channel names that AppActivity stores in
 * JniHelper.quickChannel and uses as the ChannelId prefix. Ids not in the chain come back as their
 * decimal text. Each call also stores its result in the static channelName field.
 */
package com.veldania.mrzr;

public class ChannelHelper {
	/**
	 * Holds the last result of ChannelName; it stays empty until the first call.
	 */
	public static String channelName = "";
	
	/**
	 * Tests the id against each listed value in turn; for example, 0 returns "quick".
	 */
	public static String ChannelName(int channelid)
	{
		if(channelid==0)
		{
			channelName= "quick";
		}
		else if(channelid==4)
		{
			channelName= "dangle";
		}		
		else if(channelid==9)
		{
			channelName= "uc";
		}
		else if(channelid==10)
		{
			channelName= "anzhi";
		}	
		else if(channelid==12)
		{
			channelName= "360";
		}
		else if(channelid==14)
		{
			channelName= "baidu";
		}	
		else if(channelid==15)
		{
			channelName= "xm";
		}
		else if(channelid==17)
		{
			channelName= "vivo";
		}	
		else if(channelid==21)
		{
			channelName= "egame";
		}
		else if(channelid==23)
		{
			channelName= "oppo";
		}	
		else if(channelid==24)
		{
			channelName= "huawei";
		}	
		else if(channelid==26)
		{
			channelName= "jinli";
		}	
		else if(channelid==27)
		{
			channelName= "4399";
		}	
		else if(channelid==28)
		{
			channelName= "sougou";
		}	
		else if(channelid==29)
		{
			channelName= "lenovo";
		}	
		else if(channelid==32)
		{
			channelName= "yyb";
		}	
		else if(channelid==33)
		{
			channelName= "pps";
		}	
		else if(channelid==43)
		{
			channelName= "coolpad";
		}	
		else if(channelid==63)
		{
			channelName= "sinagame";
		}	
		else if(channelid==70)
		{
			channelName= "meizu";
		}	
		else if(channelid==114)
		{
			channelName= "bilibili";
		}	
		else if(channelid==131)
		{
			channelName= "htc";
		}	
		else if(channelid==134)
		{
			channelName= "offical";
		}	
		else if(channelid==200)
		{
			channelName= "nubiya";
		}	
		else if(channelid==213)
		{
			channelName= "guaimao";
		}	
		else if(channelid==445)
		{
			channelName= "samsung";
		}
		else if(channelid==369)
		{
			channelName= "kuaikan";
		}
		else if(channelid==639)
		{
			channelName= "meitu";
		}
		else
		{
			// For example, id 5 gives "5".
			channelName=channelid+"";
		}
		
		return channelName;
	}
}
