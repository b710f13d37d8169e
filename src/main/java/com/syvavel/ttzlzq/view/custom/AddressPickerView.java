/*
 * A three-step list that walks from province to city to area. The choice is held in province, city
 * and area; each row tap fills the first of them that is still null. refresh then rebuilds the
 * list and the path text from that state. The list shows provinces while province is null, the
 * chosen province's cities while city is null, and otherwise the chosen city's areas, so later
 * taps only replace the area.
 */
package com.syvavel.ttzlzq.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syvavel.ttzlzq.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Picks province, city and area in turn from the asset addr.json
 * ([{"name":..,"city":[{"name":..,"area":[..]}]}]); tapping the path starts over, "确定" reports
 * the choice once an area is picked. The data has no street level, so street is "".
 */
public class AddressPickerView extends LinearLayout {
    /**
     * All provinces from the asset, or an empty array when the asset cannot be read.
     */
    private JSONArray provinces;
    private JSONObject province;
    private JSONObject city;
    /**
     * Set only in the area step; 确定 reports nothing while it is null.
     */
    private String area;
    private final ArrayAdapter<String> adapter;
    private final TextView path;
    private OnAddressPickerSureListener listener;

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.address_picker_view, this);
        path = findViewById(R.id.address_path);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.address_list);
        list.setAdapter(adapter);
        try (InputStream in = context.getAssets().open("addr.json")) {
            // The buffer is sized by available() and filled by a single read, then decoded as
            // UTF-8.
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            provinces = JSON.parseArray(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A missing or unreadable asset leaves an empty list instead of failing the view's
            // construction.
            provinces = new JSONArray();
        }
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));
        // Clearing all three levels sends the list back to provinces.
        path.setOnClickListener(v -> {
            province = null;
            city = null;
            area = null;
            refresh();
        });
        findViewById(R.id.address_sure).setOnClickListener(v -> {
            // Once area is set, province and city are non-null too, because pick fills area only
            // after both.
            if (area != null && listener != null) {
                listener.onSureClick(province.getString("name"), city.getString("name"), area, "");
            }
        });
        refresh();
    }

    private void pick(int position) {
        if (province == null) {
            // position indexes the list that refresh built from this same array, so row n is
            // element n.
            province = provinces.getJSONObject(position);
        } else if (city == null) {
            city = province.getJSONArray("city").getJSONObject(position);
        } else {
            // Areas are plain strings, unlike the objects with a name at the two levels above.
            area = city.getJSONArray("area").getString(position);
        }
        refresh();
    }

    private void refresh() {
        JSONArray items = province == null ? provinces : city == null ? province.getJSONArray("city") : city.getJSONArray("area");
        adapter.clear();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Objects show their name; plain strings, the areas, show as they are.
            adapter.add(item instanceof JSONObject ? ((JSONObject) item).getString("name") : item.toString());
        }
        StringBuilder text = new StringBuilder("请选择");
        // The province replaces the 请选择 prompt, e.g. province P, city C and area A read "P / C /
        // A".
        if (province != null) text = new StringBuilder(province.getString("name"));
        if (city != null) text.append(" / ").append(city.getString("name"));
        if (area != null) text.append(" / ").append(area);
        path.setText(text);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String province, String city, String area, String street);
    }
}
