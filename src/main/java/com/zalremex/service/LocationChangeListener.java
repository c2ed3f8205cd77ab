/*
 * Receives each fix from the AMap location SDK and updates the service's tracking and
 * driving-behaviour state. Every callback goes first to service.onNewLocation. A fix with error
 * code 0 becomes currentLocation, is forwarded to locationCallback, and is compared with the
 * stored last position to decide how it is recorded. Its speed change against lastSpeed sets up to
 * four flags, which are saved through saveDrivingBehavior, and lastSpeed is updated last. A null
 * or failed fix records null while no equipment is connected.
 */
package com.zalremex.service;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zalremex.util.ConnEquipmentUtil;

/**
 * 高德定位回调
 */
class LocationChangeListener implements AMapLocationListener {

    final ALocationService service;

    LocationChangeListener(ALocationService inService) {
        this.service = inService;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        Log.d("ALocationService", "onLocationChanged 已返回");
        service.onNewLocation(location);
        if (null != location && location.getErrorCode() == 0) {
            Log.d("ALocationService", "location == " + location);

            service.currentLocation = location;
            if (null != service.locationCallback) {
                service.locationCallback.onLocationChanged(location);
            }

            // 如果历史坐标值是默认值的话，设值为当前值并做保存
            if (service.lastLatitude == -999999.0 && service.lastLongitude == -999999.0) {
                service.lastLatitude = location.getLatitude();
                service.lastLongitude = location.getLongitude();
                location.setTime(System.currentTimeMillis());
                service.recordLocation(location);
                // 如果历史坐标不是默认值的话，计算两个坐标之间的距离
            } else {
                // The distance is cast to int, so any step under 1 becomes 0 and takes the
                // not-moved branch. For example, 0.7 gives 0.
                service.distance = (int) ALocationService.getDistance(service.lastLongitude,
                        service.lastLatitude, location.getLongitude(), location.getLatitude());
                if (service.distance >= 1) {
                    service.lastLatitude = location.getLatitude();
                    service.lastLongitude = location.getLongitude();
                    Log.d("ALocationService", "onLocationChanged AMapLocation 记录新坐标");
                    // A phone fix is recorded only without connected equipment. moved is true for
                    // a step of 1 or more here and false in the other branch.
                    if (!ConnEquipmentUtil.connected) {
                        service.moved = true;
                        service.recordLocation(location);
                    }
                } else {
                    if (!ConnEquipmentUtil.connected) {
                        service.moved = false;
                        service.recordLocation(location);
                    }
                    Log.d("ALocationService", "onLocationChanged AMapLocation 不记录");
                }
                // The last position is overwritten even after a step under 1. Distance is
                // therefore measured fix to fix, not from the last point that moved.
                service.lastLatitude = location.getLatitude();
                service.lastLongitude = location.getLongitude();
                location.setTime(System.currentTimeMillis());
            }
            // All four flags are cleared for each valid fix, so together they describe only this
            // fix.
            service.overSpeedFlag = 0;
            service.accelFlag = 0;
            service.decelFlag = 0;
            service.stopFlag = 0;
            // lastSpeed changes only at the end of this branch, so failed fixes leave the
            // comparison speed untouched.
            float diff_speed = location.getSpeed() - service.lastSpeed;

            // A speed of 36 or more sets overSpeedFlag whatever the change.
            if (location.getSpeed() >= 36.0F) {
                service.overSpeedFlag = 1;
            }

            // 高速和低速时使用不同的加减速阈值
            if (location.getSpeed() >= 12.0F) {
                // At 12 or more the threshold is 0.8. For example, 13.0 after 12.5 gives a change
                // of 0.5 and sets nothing, while 13.5 after 12.5 sets accelFlag.
                if (diff_speed > 0.8) {
                    service.accelFlag = 1;
                } else if (diff_speed < -0.8) {
                    if (location.getSpeed() == 0) {
                        service.stopFlag = 1;
                    } else {
                        service.decelFlag = 1;
                    }
                }
            } else if (location.getSpeed() >= 0) {
                // Below 12 the threshold is 1.1. For example, 11.5 after 10.2 gives 1.3 and sets
                // accelFlag. Negative speeds set no acceleration flag.
                if (diff_speed > 1.1) {
                    service.accelFlag = 1;
                } else if (diff_speed < -1.1) {
                    // A drop to exactly 0, such as 2.0 to 0, sets stopFlag instead of decelFlag.
                    if (location.getSpeed() == 0) {
                        service.stopFlag = 1;
                    } else {
                        service.decelFlag = 1;
                    }
                }
            }
            // Behaviour is saved only when at least one flag is set, and the flags are passed in
            // this order.
            if (service.overSpeedFlag == 1 || service.accelFlag == 1 || service.decelFlag == 1
                    || service.stopFlag == 1) {
                service.saveDrivingBehavior(service.overSpeedFlag, service.accelFlag,
                        service.decelFlag, service.stopFlag);
            }
            service.lastSpeed = location.getSpeed();
        } else {
            // A failed or null fix is still recorded, as null, when no equipment is connected.
            if (!ConnEquipmentUtil.connected) {
                service.recordLocation(null);
            }
            if (null != location) {
                Log.d("ALocationService", "location.getErrorCode() == " + location.getErrorCode());
            } else {
                Log.d("ALocationService", "onLocationChanged AMapLocation 返回不合法");
            }
        }
    }

}
