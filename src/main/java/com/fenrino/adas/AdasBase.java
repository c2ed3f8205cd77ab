/*
 * Empty abstract base extended by ADASInterface and LicenseInterface.
 */
package com.fenrino.adas;

public abstract class AdasBase {
}
