/*
 * A lane segment decoded from six consecutive doubles of the native result array, starting at the
 * given index.
 */
package com.fenrino.adas;

public class LaneInfo {

  protected void fillFromArray(double[] d, int index)
  {
    this.xStart     = (int) d[index];
    this.yStart     = (int) d[index + 1];
    this.xEnd       = (int) d[index + 2];
    this.yEnd       = (int) d[index + 3];
    // A flag is true only for exactly 1, so 0.5 or 2 read as false.
    this.solid      = d[index + 4] == 1; 
    this.valid      = d[index + 5] == 1;
  };

  public int xStart = 0;
  public int yStart = 0;
  public int xEnd = 0;
  public int yEnd = 0;
  public boolean solid = false;
  public boolean valid = false;
  
  public static int stride = 6;

}
