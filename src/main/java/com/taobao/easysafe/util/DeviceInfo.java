/*
 * Gathers device details for display: labels of the sensors present and a map of build and screen
 * properties, each named or keyed in Chinese. Both public methods obtain their system service from
 * the context that AppEnv.getContext returns.
 */
package com.taobao.easysafe.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.taobao.easysafe.app.AppEnv;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeviceInfo {
    /**
     * Maps a Sensor type constant to a Chinese label and returns null for any type not listed.
     * TYPE_TEMPERATURE and TYPE_AMBIENT_TEMPERATURE share one label.
     */
    private static String getSensorName(final int type) {
        String sensorName = null;

        switch (type) {
            case Sensor.TYPE_ACCELEROMETER:
                sensorName = "加速度传感器";
                break;

            case Sensor.TYPE_GYROSCOPE:
                sensorName = "陀螺仪传感器";
                break;

            case Sensor.TYPE_LIGHT:
                sensorName = "亮度传感器";
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                sensorName = "磁力传感器";
                break;

            case Sensor.TYPE_ORIENTATION:
                sensorName = "方向传感器";
                break;

            case Sensor.TYPE_PRESSURE:
                sensorName = "压力传感器";
                break;

            case Sensor.TYPE_PROXIMITY:
                sensorName = "距离传感器";
                break;

            case Sensor.TYPE_TEMPERATURE:
                sensorName = "温度传感器";
                break;

            case Sensor.TYPE_LINEAR_ACCELERATION:
                sensorName = "线性加速度传感器";
                break;

            case Sensor.TYPE_ROTATION_VECTOR:
                sensorName = "旋转矢量传感器";
                break;

            case Sensor.TYPE_RELATIVE_HUMIDITY:
                sensorName = "湿度传感器";
                break;

            case Sensor.TYPE_AMBIENT_TEMPERATURE:
                sensorName = "温度传感器";
                break;
        }

        return sensorName;
    }

    /**
     * Returns one label per sensor reported for TYPE_ALL and skips unmapped types. A device with
     * two sensors of a mapped type, or with both temperature types, therefore yields repeated
     * labels. Order follows the sensor manager's list.
     */
    public static List<String> getSensorNames() {
        SensorManager sensorManager = (SensorManager) AppEnv.getContext().getSystemService(Context.SENSOR_SERVICE);

        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        List<String> names = new ArrayList<String>();

        String name;
        for (Sensor sensor : sensors) {
            name = getSensorName(sensor.getType());

            if (null != name) {
                names.add(name);
            }
        }

        return names;
    }


    /**
     * 获得设备信息
     */
    public static Map<String, String> getDeviceInfo() {
        WindowManager wm = (WindowManager) AppEnv.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's pixel size, which becomes the resolution entry as
        // width*height, for example 1080*1920.
        wm.getDefaultDisplay().getMetrics(dm);

        // LinkedHashMap keeps insertion order, so callers iterating the map see the entries in the
        // order they are put below.
        Map<String, String> deviceInfo = new LinkedHashMap<String, String>();
        deviceInfo.put("手机型号", Build.MODEL);
        deviceInfo.put("SDK版本", "" + Build.VERSION.SDK_INT);
        deviceInfo.put("系统版本", Build.VERSION.RELEASE);
        deviceInfo.put("分辨率", dm.widthPixels + "*" + dm.heightPixels);
        deviceInfo.put("主板", Build.BOARD);
        deviceInfo.put("系统定制商", Build.BRAND);
        deviceInfo.put("cpu指令集", Build.CPU_ABI);
        deviceInfo.put("显示屏参数", Build.DISPLAY);
        deviceInfo.put("硬件制造商", Build.MANUFACTURER);
        deviceInfo.put("手机制造商", Build.PRODUCT);

        return deviceInfo;
    }

}
