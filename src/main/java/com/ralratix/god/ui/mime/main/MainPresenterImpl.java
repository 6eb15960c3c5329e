/*
 * Fetches remote content for the main screen through mApiService and reports results to MainView.
 * Most sources take two steps: a lookup request returns a VtbBaseResult whose data, when code is
 * 10000, is the address of the actual JSON, which a second request downloads (loadData then
 * loadJsonFromUrl, loadDialogues then saveDialogues). The four dialogue groups are tagged with a
 * group type and inserted into the database before the view is notified, while wallpapers come
 * back directly as a list. Each request is registered through addObservable with a BaseObserver.
 */
package com.ralratix.god.ui.mime.main;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.ralratix.god.dao.DatabaseManager;
import com.ralratix.god.entitys.DialogueEntity;
import com.ralratix.god.entitys.VtbBaseResult;
import com.ralratix.god.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.exception.VtbThrowableHandler;
import com.viterbi.common.network.BaseObserver;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function4;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenterImpl extends BaseCommonPresenter<MainView> implements MainPresenter {
    /**
     * When one of these is passed to loadData, the same string comes back as the tag in
     * queryJsonSuccess so the view can tell which source answered.
     */
    public static String dataUrl = "http://resource.cdn-host.example/data/getOssUrlByDataId?dataId=ISJRUSHJ987804466621460480";
    public static String dataUrlTwo = "http://resource.cdn-host.example/data/getOssUrlByDataId?dataId=MVFPMNTK1030939066667118592";
    public static String dataUrlThree = "http://resource.cdn-host.example/data/getOssUrlByDataId?dataId=RSNULZTE1069307093468852224";
    public static String dataUrlFour = "http://resource.cdn-host.example/data/getOssUrlByDataId?dataId=DOAZMLQC1008448450410590208";

    public MainPresenterImpl(MainView view) {
        super(view);
    }

    @Override
    public void loadDialogues(Context context) {
        // One lookup per dialogue group; their order here decides which KEY_DIALOGUE_0n type each
        // group receives in saveDialogues.
        String dialogueUrl = "http://resource.cdn-host.example/data/getOssUrlByDataId?dataId=VMERKBRO1034540262250262528";
        String dialogueUrlTwo = "http://resource.cdn-host.example/data/getOssUrlByDataId?dataId=PBIWJDJX1034540349235933184";
        String dialogueUrlThree = "http://resource.cdn-host.example/data/getOssUrlByDataId?dataId=VUHTFUHN1034546305189556224";
        String dialogueUrlFour = "http://resource.cdn-host.example/data/getOssUrlByDataId?dataId=YOJCCQIK1034546360323682304";

        //先取得四组对话数据的地址，再下载并保存
        addObservable(Observable.zip(mApiService.getData(dialogueUrl),
                mApiService.getData(dialogueUrlTwo),
                mApiService.getData(dialogueUrlThree),
                mApiService.getData(dialogueUrlFour),
                new Function4<Object, Object, Object, Object,Object>() {
                    @NonNull
                    @Override
                    public Object apply(@NonNull Object o, @NonNull Object o2, @NonNull Object o3, @NonNull Object o4) throws Exception {

                        // zip waits for all four lookups and calls apply once, with the results in
                        // argument order; if any one request errors, the combined stream errors
                        // and nothing is saved.
                        Map<String, String> urls = new HashMap<>();
                        // Each raw response is round-tripped through Gson to read it as
                        // VtbBaseResult, and only code 10000 adds its key. For example, if the
                        // second lookup returns another code, the map holds only url, url3 and
                        // url4.
                        VtbBaseResult vtbBaseResult = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                        if (vtbBaseResult.getCode() == 10000) {
                            urls.put("url",vtbBaseResult.getData().toString());
                        }
                        VtbBaseResult vtbBaseResult2 = mGson.fromJson(mGson.toJson(o2), VtbBaseResult.class);
                        if (vtbBaseResult2.getCode() == 10000) {
                            urls.put("url2",vtbBaseResult2.getData().toString());
                        }
                        VtbBaseResult vtbBaseResult3 = mGson.fromJson(mGson.toJson(o3), VtbBaseResult.class);
                        if (vtbBaseResult3.getCode() == 10000) {
                            urls.put("url3",vtbBaseResult3.getData().toString());
                        }
                        VtbBaseResult vtbBaseResult4 = mGson.fromJson(mGson.toJson(o4), VtbBaseResult.class);
                        if (vtbBaseResult4.getCode() == 10000) {
                            urls.put("url4",vtbBaseResult4.getData().toString());
                        }
                        return urls;
                    }
                }), new BaseObserver<Map<String,String>>() {
            @Override
            public void onSuccess(Map<String,String> data) {
                // A missing key yields null here, which saveDialogues replaces with an empty
                // placeholder stream.
                saveDialogues(context, data.get("url"),data.get("url2"),data.get("url3"),data.get("url4"));
            }
        });
    }

    @Override
    public void loadData(final String url){
        addObservable(mApiService.getData(url), new BaseObserver() {
            @Override
            public void onSuccess(Object data) {
                // Same success check as the dialogue lookups; on 10000 the data field is the real
                // address, and the original url is passed on as the tag.
                VtbBaseResult vtbBaseResult = mGson.fromJson(mGson.toJson(data), VtbBaseResult.class);
                if (vtbBaseResult.getCode() == 10000){
                    loadJsonFromUrl(vtbBaseResult.getData().toString(), url);
                }else{
                    // Shows the server's message, or a fixed fallback text when that message is
                    // empty.
                    ToastUtil.show(StringUtils.isEmpty(vtbBaseResult.getMsg()) ? "数据请求失败,请重新打开app" : vtbBaseResult.getMsg());
                }
            }

            @Override
            public void onFailure(VtbThrowableHandler vtbThrowableHandler) {
                super.onFailure(vtbThrowableHandler);
            }
        });
    }

    @Override
    public void loadWallpapers(){
        // Unlike the other sources, this address returns the list itself, with no lookup step.
        String wallpaperUrl = "http://s1.cdn-host.example/moban/biaoqing_bao_data.json";

        addObservable(mApiService.getData(wallpaperUrl), new BaseObserver() {
            @Override
            public void onSuccess(Object data) {
                // TypeToken keeps the generic element type, so Gson builds WallpaperEntity objects
                // rather than plain maps.
                List<WallpaperEntity> wallpaperEntities = mGson.fromJson(mGson.toJson(data), new TypeToken<List<WallpaperEntity>>() {
                }.getType());
                mView.getWallpaperSuccess(wallpaperEntities);
            }

            @Override
            public void onFailure(VtbThrowableHandler vtbThrowableHandler) {
                super.onFailure(vtbThrowableHandler);
            }
        });
    }

    public void loadJsonFromUrl(String url, final String tag) {
        addObservable(mApiService.getData(url), new BaseObserver() {
            @Override
            public void onSuccess(Object data) {
                // Parsed JSON is passed on unconverted; the tag tells the view which loadData
                // source it came from.
                mView.queryJsonSuccess(data,tag);
            }

            @Override
            public void onFailure(VtbThrowableHandler vtbThrowableHandler) {
                super.onFailure(vtbThrowableHandler);
            }
        });
    }

    public void saveDialogues(Context context,String urlStr,String urlStrTwo,String urlStrThree,String urlStrFour) {
        //数据库保存
        Observable<Object> none = Observable.just(new Object[0]);
        // A null address is replaced by a stream emitting an empty array, so zip still gets four
        // values; Gson writes that array as [] and reads it back as an empty list, so that group
        // inserts nothing.
        addObservable(Observable.zip(urlStr == null ? none : mApiService.getData(urlStr),
                urlStrTwo == null ? none : mApiService.getData(urlStrTwo),
                urlStrThree == null ? none : mApiService.getData(urlStrThree),
                urlStrFour == null ? none : mApiService.getData(urlStrFour),
                new Function4<Object, Object, Object, Object,Object>() {
                    @NonNull
                    @Override
                    public Object apply(@NonNull Object o, @NonNull Object o2, @NonNull Object o3, @NonNull Object o4) throws Exception {
                        // Each result is round-tripped through Gson into a list of DialogueEntity.
                        List<DialogueEntity> dialogueEntities = mGson.fromJson(mGson.toJson(o), new TypeToken<List<DialogueEntity>>() {
                        }.getType());

                        List<DialogueEntity> dialogueEntities2 = mGson.fromJson(mGson.toJson(o2), new TypeToken<List<DialogueEntity>>() {
                        }.getType());

                        List<DialogueEntity> dialogueEntities3 = mGson.fromJson(mGson.toJson(o3), new TypeToken<List<DialogueEntity>>() {
                        }.getType());

                        List<DialogueEntity> dialogueEntities4 = mGson.fromJson(mGson.toJson(o4), new TypeToken<List<DialogueEntity>>() {
                        }.getType());

                        // Tags every entity by source position: the first source gets
                        // KEY_DIALOGUE_01, through the fourth with KEY_DIALOGUE_04.
                        for (int i = 0; i < dialogueEntities.size(); i++) {
                            dialogueEntities.get(i).setType("KEY_DIALOGUE_01");
                        }

                        for (int i = 0; i < dialogueEntities2.size(); i++) {
                            dialogueEntities2.get(i).setType("KEY_DIALOGUE_02");
                        }

                        for (int i = 0; i < dialogueEntities3.size(); i++) {
                            dialogueEntities3.get(i).setType("KEY_DIALOGUE_03");
                        }

                        for (int i = 0; i < dialogueEntities4.size(); i++) {
                            dialogueEntities4.get(i).setType("KEY_DIALOGUE_04");
                        }

                        // Inserts run inside apply, so all four groups are written before
                        // onSuccess runs.
                        DatabaseManager.getInstance(context).getDialogueDao().insert(dialogueEntities);
                        DatabaseManager.getInstance(context).getDialogueDao().insert(dialogueEntities2);
                        DatabaseManager.getInstance(context).getDialogueDao().insert(dialogueEntities3);
                        DatabaseManager.getInstance(context).getDialogueDao().insert(dialogueEntities4);
                        // Only the first group's list is emitted, and onSuccess does not use it.
                        return dialogueEntities;
                    }
                }), new BaseObserver<List<DialogueEntity>>() {
            @Override
            public void onSuccess(List<DialogueEntity> dialogueEntities) {
                // The no-argument callback tells the view that all four groups have been stored.
                mView.queryJsonSuccess();
            }
        });
    }
}
