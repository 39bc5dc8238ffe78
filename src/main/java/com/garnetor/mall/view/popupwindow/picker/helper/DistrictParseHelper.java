/*
 * Loads the province, city and district tree from the district.json asset with Gson. initData must
 * run before getProvinceBeanArrayList returns data. Until then, or if parsing fails, the getter
 * returns an empty list and never null.
 */
package com.garnetor.mall.view.popupwindow.picker.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnetor.mall.view.popupwindow.picker.bean.AddressBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * 读取 assets/district.json 里的省市区数据
 */
public class DistrictParseHelper {
    private static final String DISTRICT_FILE = "district.json";
    private ArrayList<AddressBean> provinceBeanArrayList = new ArrayList<>();

    public ArrayList<AddressBean> getProvinceBeanArrayList() {
        return provinceBeanArrayList;
    }

    /**
     * 解析失败时省列表保持为空
     */
    public void initData(Context context) {
        // try-with-resources closes the reader, and the asset stream with it, whether parsing
        // succeeds or throws.
        try (Reader reader = new InputStreamReader(context.getAssets().open(DISTRICT_FILE), "UTF-8")) {
            ArrayList<AddressBean> list = new Gson().fromJson(reader, new TypeToken<ArrayList<AddressBean>>() {
            }.getType());
            // Gson can return null, for example when the asset is empty; the list then stays as it
            // was.
            if (list != null) {
                provinceBeanArrayList = list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
