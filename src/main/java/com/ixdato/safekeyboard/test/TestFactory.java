/*
 * Builds keyboard views for testing from a JSONKeyConfig that is loaded through DataParseUtil from
 * the path ixdato/ixdato.bin. The body and header entry points both delegate to
 * createKeyBoardView. That method sizes a ScaleRatioKit from the screen, loads the config, and
 * fills a FrameLayout with one view per key of page 0 or per header component. The config is
 * reloaded on every call, and no state is kept between calls apart from the TAG constant.
 */
package com.ixdato.safekeyboard.test;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixdato.safekeyboard.jsonparse.DataParseUtil;
import com.ixdato.safekeyboard.jsonparse.keymodel.JSONKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyBoardHeaderConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyContainerBroadConfig;
import com.ixdato.safekeyboard.kit.KeyWithViewHelper;
import com.ixdato.safekeyboard.kit.KeyboardHelper;
import com.ixdato.safekeyboard.kit.ScaleRatioKit;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class TestFactory
{

    private static final String TAG = "TestFactory";

    /**
     * Returns null if an IOException is caught, so callers must check the result before using it.
     */
    private static JSONKeyConfig GenereateKeyBoardFromAssetsStatic(Context context , String filepath)
    {
        String jsonstring = null;
        JSONKeyConfig keyConfig = null;

        try
        {
            // The first call turns the context and path into a string, and the second turns that
            // string into the config.
            jsonstring = DataParseUtil.a(context, filepath);

            keyConfig = DataParseUtil.a(jsonstring);

            ILove.b(TAG, "jsonKeyInfo:" + keyConfig);

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return keyConfig;

    }

    public static FrameLayout createKeyBoardBodyView(Context context)
    {

        FrameLayout ret = createKeyBoardView(context, true);


        return ret;

    }

    public static FrameLayout createKeyBoardHeadView(Context context)
    {

        FrameLayout ret = createKeyBoardView(context, false);

        return ret;
    }

    /**
     * isbody selects the key page; otherwise the header components are inserted.
     */
    public static FrameLayout createKeyBoardView(Context context, boolean isbody)
    {
        FrameLayout ret = new FrameLayout(context);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int nScreenWidth = dm.widthPixels;
        int nScreenHeight = dm.heightPixels;

        // The full screen pixel size feeds the ScaleRatioKit, and that same instance is passed to
        // every key view created below.
        final KeyboardHelper.ScreenSize screenSize = new KeyboardHelper.ScreenSize();
        screenSize.width = nScreenWidth;
        screenSize.height = nScreenHeight;
        ScaleRatioKit scaleRatioKit = new ScaleRatioKit(screenSize);


        // Full parent width, with height taken from the inserted key views.
        ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ret.setLayoutParams(layoutparams);


        JSONKeyConfig keyConfig = null;

        String filepath = "ixdato" + File.separator + "ixdato.bin";

        keyConfig = GenereateKeyBoardFromAssetsStatic(context, filepath);

        // Without a config, the container holds only a red error TextView, so callers still
        // receive a non-empty view.
        if (keyConfig != null)
        {
            if (isbody)
            {

                // Only page 0 is ever inserted from here.
                insertBody(ret, scaleRatioKit, keyConfig, 0);
            }
            else
            {

                insertHeader(ret, scaleRatioKit, keyConfig, 0);

            }
        }
        else
        {

            TextView view = new TextView(context);
            view.setText("插入失败,json错误");
            view.setTextColor(Color.RED);
            ret.addView(view);

        }


        return ret;
    }

    /**
     * Returns false when the page list, the index or the page entry is unusable, and true once the
     * page's key views have been added.
     */
    private static boolean insertBody(FrameLayout vgkeyContainer, ScaleRatioKit scaleRatioKit, JSONKeyConfig keyConfig, int pageindex)
    {

        boolean shift_flag = false;

        List<KeyContainerBroadConfig> broadConfigs = keyConfig.getKeyboardPage();

        // Rejects an index outside the list, e.g. with 3 pages an index of 3 or -1 is refused
        // before get could throw.
        if (broadConfigs == null || broadConfigs.isEmpty() || pageindex >= broadConfigs.size() || pageindex < 0)
        {

            ILove.c(TAG, "load keyboardpage fail maxIndex:" + (broadConfigs == null ? "null" : broadConfigs.size()) + ",expect index: " + pageindex);
            return shift_flag;
        }


        // The index is recorded on the config before the page entry is checked for null.
        keyConfig.setCurrentIndex(pageindex);

        KeyContainerBroadConfig broadConfig = broadConfigs.get(pageindex);

        if (broadConfig == null)
        {

            return shift_flag;
        }


        // Views are added in list order, and FrameLayout draws later children above earlier ones.
        for (KeyConfig subkeycfg : broadConfig.getKeys())
        {


            vgkeyContainer.addView(KeyWithViewHelper.a(vgkeyContainer.getContext(), subkeycfg, scaleRatioKit));


        }


        return true;


    }


    private static void insertHeader(FrameLayout vgkeyContainer, ScaleRatioKit scaleRatioKit, JSONKeyConfig keyConfig, int pageindex)
    {

        KeyBoardHeaderConfig headerConfig = keyConfig.getKeyboardHeadConfig();

        if (headerConfig == null)
        {

            return;
        }


        // Only a hidden value of exactly 0 shows the header; any other value leaves the container
        // empty.
        if (headerConfig.getHidden() != 0)
        {

            return;

        }

        for (KeyConfig subkeycfg : headerConfig.getComponent())
        {


            vgkeyContainer.addView(KeyWithViewHelper.a(vgkeyContainer.getContext(), subkeycfg, scaleRatioKit));

        }
    }


}
