package com.pelsavo.novel;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.pelsavo.novel.customview.common.ButtomTipsView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** R6's "add to shelf?" bottom dialog view: its layout inflates from the app's res and each button reports its choice. */
@RunWith(RobolectricTestRunner.class)
public class ButtomTipsViewTest {
    @Test
    public void R6_tipsButtonsReportTheirChoice() {
        ButtomTipsView view = new ButtomTipsView(RuntimeEnvironment.getApplication());
        List<Integer> calls = new ArrayList<>();
        view.setOnItemClickCallBack(calls::add);
        view.quedingBtn.performClick();
        view.quxiaoBtn.performClick();
        assertEquals(List.of(1, 2), calls);
    }
}
