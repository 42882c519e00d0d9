package com.telladex.yingbao.util;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Provinces, their cities and the cities' districts for the work-place filter, read from the
 * asset "province.json" ([{"name":..,"city":[{"name":..,"area":[..]}]}]). The lists are parallel:
 * getCities().get(p) are the cities of province p and getDistricts().get(p).get(c) the districts
 * of city c. Each city list and each district list starts with "不限" (any), whose district list is
 * just "不限".
 */
public class ProvinceData {
    private static final String ANY = "不限";

    private final Context context;
    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();
    private final List<List<List<String>>> districts = new ArrayList<>();

    public ProvinceData(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    /**
     * Reads the asset on the io scheduler and emits this object once filled.
     */
    public Observable<ProvinceData> load() {
        return Observable.fromCallable(new Callable<ProvinceData>() {
            @Override
            public ProvinceData call() throws Exception {
                Reader reader = new InputStreamReader(context.getAssets().open("province.json"), "UTF-8");
                try {
                    List<Province> list = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
                    }.getType());
                    fill(list);
                } finally {
                    reader.close();
                }
                return ProvinceData.this;
            }
        }).subscribeOn(Schedulers.io());
    }

    private void fill(List<Province> list) {
        for (Province province : list) {
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityDistricts = new ArrayList<>();
            cityNames.add(ANY);
            cityDistricts.add(anyList());
            if (province.city != null) {
                for (City city : province.city) {
                    cityNames.add(city.name);
                    List<String> areas = anyList();
                    if (city.area != null) {
                        areas.addAll(city.area);
                    }
                    cityDistricts.add(areas);
                }
            }
            provinces.add(province.name);
            cities.add(cityNames);
            districts.add(cityDistricts);
        }
    }

    private static List<String> anyList() {
        List<String> list = new ArrayList<>();
        list.add(ANY);
        return list;
    }

    public List<String> getProvinces() {
        return provinces;
    }

    public List<List<String>> getCities() {
        return cities;
    }

    public List<List<List<String>>> getDistricts() {
        return districts;
    }

    private static class Province {
        String name;
        List<City> city;
    }

    private static class City {
        String name;
        List<String> area;
    }
}
