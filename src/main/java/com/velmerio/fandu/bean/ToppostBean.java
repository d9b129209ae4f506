/*
 * Serializable item id and title with two independent flags that default to false.
 */
package com.velmerio.fandu.bean;

import java.io.Serializable;

public class ToppostBean implements Serializable{
    public String PostId;
		public String Title;
     public    boolean IsTop;
   public boolean IsEssence;
}
