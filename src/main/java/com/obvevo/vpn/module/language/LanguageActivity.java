/*
 * Shows a list of languages, marks the saved one, and when the title bar's right-hand action is
 * tapped, stores the chosen language and restarts the UI. initViews copies
 * LanguageSettings.languageList into languages, picks selectedIndex from the saved language and
 * writes a boolean "select" flag into each row. LanguageAdapter draws each row from its flag, and
 * when a row is tapped it rewrites the flags and selectedIndex. The right-hand click reads the row
 * at selectedIndex and saves its "type" through LanguageSettings. It then posts LANGUAGE_SUCCESS
 * on the default EventBus, opens LanguageEmptyActivity and finishes this screen.
 */
package com.obvevo.vpn.module.language;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.obvevo.vpn.ActivityRegistry;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.eventbus.EventUpdateView;

import de.greenrobot.event.EventBus;

public class LanguageActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView mListView;

    private LanguageAdapter adapter;
    /**
     * Rows of the list, each a JSON object read by its "type", "name" and "select" keys; it starts
     * empty, so the adapter counts 0 rows until initViews fills it.
     */
    private JSONArray languages = new JSONArray();
    /**
     * Index into languages of the checked row; initViews sets it, row taps change it, and the
     * right-hand click reads it.
     */
    private int selectedIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        setTitle(R.string.description_100);
        setRightTextResource(R.string.description_101);
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row at selectedIndex decides what is saved: tapping row 2 and then this
                // action saves row 2's type.
                String type = languages.getJSONObject(selectedIndex).getString("type");
                // Each case passes the same string to saveLanguage and saveLanguageSetting; a type
                // not listed here saves nothing, yet the event post, the new activity and finish
                // below still run.
                switch (type) {
                    case "system":
                        LanguageSettings.saveLanguage(ActivityRegistry.getContext(), "system");
                        LanguageSettings.saveLanguageSetting(ActivityRegistry.getContext(), "system");
                        break;
                    case "en":
                        LanguageSettings.saveLanguage(ActivityRegistry.getContext(), "en");
                        LanguageSettings.saveLanguageSetting(ActivityRegistry.getContext(), "en");
                        break;
                    case "zh":
                        LanguageSettings.saveLanguage(ActivityRegistry.getContext(), "zh");
                        LanguageSettings.saveLanguageSetting(ActivityRegistry.getContext(), "zh");
                        break;
                    case "zh-hant":
                        LanguageSettings.saveLanguage(ActivityRegistry.getContext(), "zh-hant");
                        LanguageSettings.saveLanguageSetting(ActivityRegistry.getContext(), "zh-hant");
                        break;
                    case "ja":
                        LanguageSettings.saveLanguage(ActivityRegistry.getContext(), "ja");
                        LanguageSettings.saveLanguageSetting(ActivityRegistry.getContext(), "ja");
                        break;
                    case "ko":
                        LanguageSettings.saveLanguage(ActivityRegistry.getContext(), "ko");
                        LanguageSettings.saveLanguageSetting(ActivityRegistry.getContext(), "ko");
                        break;
                    case "tr":
                        LanguageSettings.saveLanguage(ActivityRegistry.getContext(), "tr");
                        LanguageSettings.saveLanguageSetting(ActivityRegistry.getContext(), "tr");
                        break;
                    case "de":
                        LanguageSettings.saveLanguage(ActivityRegistry.getContext(), "de");
                        LanguageSettings.saveLanguageSetting(ActivityRegistry.getContext(), "de");
                        break;
                    case "fr":
                        LanguageSettings.saveLanguage(ActivityRegistry.getContext(), "fr");
                        LanguageSettings.saveLanguageSetting(ActivityRegistry.getContext(), "fr");
                        break;
                    case "vi":
                        LanguageSettings.saveLanguage(ActivityRegistry.getContext(), "vi");
                        LanguageSettings.saveLanguageSetting(ActivityRegistry.getContext(), "vi");
                        break;

                }
                // Every subscriber to EventUpdateView on the default bus receives LANGUAGE_SUCCESS
                // before the next screen starts.
                EventBus.getDefault().post(new EventUpdateView(EventUpdateView.EventUpdateEnum.LANGUAGE_SUCCESS));
                // LanguageEmptyActivity then finishes the registered activities and reopens the
                // main screen, and finish() closes this one as well.
                startActivity(new Intent(LanguageActivity.this, LanguageEmptyActivity.class));
                finish();
            }
        });
        initViews();
    }

    private void initViews() {
        // Map the saved language to its row in the list
        String language = LanguageSettings.getLanguage(ActivityRegistry.getContext());
        // Each index must match the order of entries in LanguageSettings.languageList. Any other
        // value, including null, falls back to row 0, unless the lookup by "type" below finds it.
        if(TextUtils.equals(language,"en")){
            selectedIndex = 1;
        }else if(TextUtils.equals(language,"zh")){
            selectedIndex = 2;
        }else if(TextUtils.equals(language,"zh-hant")){
            selectedIndex = 3;
        }else if(TextUtils.equals(language,"ja")){
            selectedIndex = 4;
        }else if(TextUtils.equals(language,"ko")){
            selectedIndex = 5;
        }else if(TextUtils.equals(language,"fr")){
            selectedIndex = 6;
        }else if(TextUtils.equals(language,"de")){
            selectedIndex = 7;
        }else if(TextUtils.equals(language,"tr")){
            selectedIndex = 6;
        }else{
            selectedIndex = 0;
        }
        // Rows are added only after the first guess at selectedIndex and before the two loops,
        // which both need them.
        languages.addAll(LanguageSettings.languageList);
        // The saved language's own row wins over the indexes above.
        for(int i =0;i<languages.size();i++){
            // The loop does not stop at a match, so if several rows share the saved type, the last
            // one wins. For a saved "ja", the chain above gives 4, and a "ja" row at index 3
            // changes it to 3.
            if(TextUtils.equals(languages.getJSONObject(i).getString("type"),language)){
                selectedIndex = i;
            }
        }
        for(int i =0;i<languages.size();i++){
            // Exactly one row gets select true when selectedIndex is inside the list; an index
            // past the end marks none.
            languages.getJSONObject(i).put("select",i==selectedIndex);
        }
        // The adapter is built after the flags exist, because getView reads "select" from every
        // row.
        adapter = new LanguageAdapter();
        mListView.setAdapter(adapter);
    }


    /**
     * Adapts languages to the ListView, reading and writing the activity's languages and
     * selectedIndex directly rather than keeping a copy.
     */
    class LanguageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // languages is set at declaration and never reassigned, so this is the row count.
            return languages != null ? languages.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return languages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Only a new row is inflated and has its two child views cached in a tag; a recycled
            // row gets its ViewHolder back from the tag.
            if (convertView == null) {
                // Inflating with a null parent means the item layout's root layout parameters are
                // not resolved against the list.
                convertView = LayoutInflater.from(LanguageActivity.this).inflate(R.layout.shell_language_item_layout, null);
                holder = new ViewHolder();
                holder.titleView = convertView.findViewById(R.id.title_name);
                holder.checkView = convertView.findViewById(R.id.check_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The "system" row shows a string resource instead of its "name" value.
            if(TextUtils.equals(languages.getJSONObject(position).getString("type"),"system")){
                holder.titleView.setText(R.string.description_99);
            }else {
                holder.titleView.setText(languages.getJSONObject(position).getString("name"));
            }

            // The selected row gets the check icon and highlight color. Other rows get image
            // resource 0, which clears the icon, and the plain color, so a recycled row never
            // keeps an old check.
            if (languages.getJSONObject(position).getBoolean("select")) {
                holder.checkView.setImageResource(R.drawable.duigou_icon);
                holder.titleView.setTextColor(Color.parseColor("#FFF77878"));
            } else {
                holder.checkView.setImageResource(0);
                holder.titleView.setTextColor(Color.parseColor("#333333"));
            }

            // Listeners are set on every bind, not only on inflate, so a recycled row acts on the
            // position it shows now and not on the one it first held.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping row 3 sets only row 3's flag to true and sets selectedIndex to 3;
                    // notifyDataSetChanged then redraws so the icons follow the flags.
                    for(int i=0;i<languages.size();i++){
                        languages.getJSONObject(i).put("select",i == position);
                        selectedIndex = position;
                    }
                    notifyDataSetChanged();
                }
            });


            // The check icon gets the same handler, so a tap on it selects the row too.
            holder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(int i=0;i<languages.size();i++){
                        languages.getJSONObject(i).put("select",i == position);
                        selectedIndex = position;
                    }
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Keeps a row's title and check views so a recycled row skips findViewById.
         */
        class ViewHolder {
            TextView titleView;
            ImageView checkView;
        }
    }
}
