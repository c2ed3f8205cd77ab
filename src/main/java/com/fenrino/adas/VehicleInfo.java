/*
 * A vehicle box decoded from eight consecutive doubles of the native result array; a flag is true
 * only when its value is exactly 1.
 */
package com.fenrino.adas;

public class VehicleInfo {
  protected void fillFromArray(double[] d, int index)
  {
    this.xPos  = (int) d[index];
    this.yPos  = (int) d[index + 1];
    this.boxWidth   = (int) d[index + 2];
    this.boxHeight  = (int) d[index + 3];
    this.distance = d[index + 4];
    this.isCar  = d[index + 5] == 1; 
    this.isConfirmed  = d[index + 6] == 1; 
    this.isWarning  = d[index + 7] == 1; 
  };

  public VehicleInfo() { }

  public int xPos = 0;
  public int yPos = 0;
  public int boxWidth = 0;
  public int boxHeight = 0;
  public double distance = 0;
  public boolean isCar = false;
  public boolean isConfirmed = false;
  public boolean isWarning = false;
  /**
   * Not part of the array; updateDetections overwrites this default for each record.
   */
  public double timeToCollision = 100;

  public static int stride = 8;
}
