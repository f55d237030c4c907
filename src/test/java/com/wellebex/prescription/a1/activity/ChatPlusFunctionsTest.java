/*
 * Drives the chat room's "+" panel functions end to end under Robolectric, once per listed
 * consultation. A function is picked from the paged grid, and each screen it opens is built from
 * the intent the app recorded. Finished screens' results are then handed back by hand, and the
 * sent message is checked both in the chat list and in the IM server's history. Every screen built
 * through build, room or started is kept in opened so tearDown can close it. started also records
 * each screen's intent in startedBy, which handBack needs, so screens must be taken and handed
 * back in the order the app starts and finishes them.
 */
package com.wellebex.prescription.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static com.wellebex.prescription.a1.activity.PrescriptionJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.multimedia.a1.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.a1.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.a1.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.onlinetreat.a1.activity.OnlineChatCardsTest;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;
import com.wellebex.patient.a1.activity.PatArticleDetailActivity;
import com.wellebex.patient.a1.activity.PatEducationListActivity;
import com.wellebex.prescription.a1.contants.PrescriptionContants;
import com.wellebex.prescription.a1.view.PrescriptionChooseViewStringSpinner;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat room's "+" functions against the in-process server and its IM side: each starts in the
 * chat of a consultation, for two patients, and what it sends reaches the server's history of that
 * conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPlusFunctionsTest {

    /** Consultation, its type and classType, the patient's IM account, the patient's id and name. */
    private static final String[][] CHATS = {{"50001", "PHOTO_TEXT", "OLT", "pat40001", "40001", "张三"},
            {"50002", "TRIAGE_CONSULT", "TRIAGE", "pat40002", "40002", "刘芳"}};
    /**
     * Every controller made by build or room goes here, and tearDown closes each one, so screens
     * from one test don't outlive it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before each test in this order: the in-process server, then the app login with the
        // seeded phone, then the IM login.
        MainScreenTestSupport.startServer();
        MainScreenTestSupport.logIn(MainScreenTestSupport.SEED_PHONE);
        MainScreenTestSupport.imLogIn();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // pause, stop and destroy run in lifecycle order on each controller, in the order the
            // screens were opened.
            c.pause().stop().destroy();
        }
        // The IM controller is a single shared instance, so logging out here lets the next test's
        // imLogIn start from a logged-out state.
        MultimediaIMForNeteaseController.getInstance().logout();
    }

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist as soon
        // as this returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The chat of that consultation, once it knows the patient's IM account. */
    private OnlineChatRoomActivity room(String[] chat) throws Exception {
        // The controller is registered in opened just like those from build, so tearDown also
        // closes chat rooms.
        ActivityController<OnlineChatRoomActivity> c = MainScreenTestSupport.chatRoom(chat[0], chat[1], chat[2]);
        opened.add(c);
        OnlineChatRoomActivity room = c.get();
        // Blocks until the room has the patient's IM account (chat[3]), since the functions below
        // send to that peer.
        MainScreenTestSupport.waitForPeer(room, chat[3]);
        return room;
    }

    /** Opens the "+" panel and picks the function of that name, on whichever page it is. */
    private static void pick(OnlineChatRoomActivity room, String name) {
        ViewPager pager = (ViewPager) room.findViewById(R.id.chatFuctionViewpager);
        // The panel's pages come from an adapter set later, so this waits for at least one page
        // before the "+" button is clicked.
        waitFor("functions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        click(room.findViewById(R.id.chatMoreBtn));
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Switching pages without smooth scrolling makes the pager lay out that page's grid at
            // once. Neighbouring pages may be attached too, which is why every child is scanned.
            pager.setCurrentItem(page, false);
            for (int c = 0; c < pager.getChildCount(); c++) {
                GridView grid = (GridView) pager.getChildAt(c);
                for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                    if (name.equals(((ChatFunctionRes) grid.getAdapter().getItem(i)).getFunName())) {
                        ClickWindow.open();
                        // Clicks with a fresh view from the adapter, item position i and id i; the
                        // search stops at the first grid item whose function name matches.
                        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                        return;
                    }
                }
            }
        }
        // Reached only when no attached grid on any page lists that name.
        throw new AssertionError("no function " + name);
    }

    @SuppressWarnings("unchecked")
    private static MultimediaChatMsgEntity<Object> last(OnlineChatRoomActivity room) {
        ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
        // Reads the adapter's last item; on an empty list the index would be -1, which is why sent
        // checks the count first.
        return (MultimediaChatMsgEntity<Object>) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
    }

    /** Waits until the chat lists a sent message of that detail type, and returns it. */
    private static BaseCustomMessageEntity sent(OnlineChatRoomActivity room, MessageDetailType type) {
        waitFor("the " + type + " message", () -> {
            ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
            // The condition holds only once the newest row is of the wanted detail type, so older
            // messages in the chat don't satisfy it.
            return list.getAdapter().getCount() > 0 && last(room).getMessageDetailType() == type;
        });
        return (BaseCustomMessageEntity) last(room).getData();
    }

    /** The newest message of the conversation with that account, as the IM server keeps it. */
    private static BaseCustomMessageEntity onServer(String account) {
        final List<MultimediaChatMsgEntity<Object>> page = new ArrayList<>();
        // A one-element array lets the callback set the flag, since a lambda may only capture
        // effectively final locals.
        final boolean[] done = {false};
        MultimediaIMForNeteaseController.getInstance().pullMessageHistory(account, 0, 1, (entities, hasMore, time) -> {
            page.addAll(entities);
            done[0] = true;
        });
        waitFor("the history", () -> done[0]);
        // Takes the last entity the callback delivered; an empty history makes the index -1 and
        // the call throws.
        return (BaseCustomMessageEntity) page.get(page.size() - 1).getData();
    }

    /**
     * Each screen built by started is mapped to the intent that launched it; handBack looks up the
     * finished screen here. Screens made with build directly, such as the prescription form, are
     * not in it.
     */
    private final Map<Activity, Intent> startedBy = new HashMap<>();

    /** The intent of the latest screen of that type the app started (the ones before it are passed over). */
    private static Intent next(Class<?> type) {
        Intent intent;
        // Drains the application's queue of started activities, so every intent skipped or
        // returned here is gone for later calls. Example: if the app started A and then B, next(B)
        // discards A and returns B's intent.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // Reached when the queue runs empty without a screen of that class.
        throw new AssertionError("not started: " + type.getName());
    }

    /** The screen of that type the app started, built from its intent. */
    private <T extends Activity> T started(Class<T> type) {
        Intent intent = next(type);
        T screen = build(type, intent);
        // The intent is kept so this screen can later hand its result to the one that started it.
        startedBy.put(screen, intent);
        return screen;
    }

    /** The finished screen's result handed to the one that started it. */
    private void handBack(Activity from, Activity to) {
        // The result is only delivered after the screen has finished itself, which this assertion
        // checks.
        assertTrue(from.isFinishing());
        // receiveResult matches the recorded intent against the starter's startActivityForResult
        // call to find the request code. It then passes on the finishing screen's own result code
        // and data.
        shadowOf(to).receiveResult(startedBy.get(from), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void aRegistrationLinkAndAnArticleGoToEachPatient() throws Exception {
        // the home screen loads the doctor's base info: his name and hospital go with the link
        build(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Polls the shared doctor manager until the home screen's load has filled in the base
        // info.
        waitFor("the doctor", () -> WellebexDoctorManager.getInstance().getDocBaseInfo() != null);
        for (String[] chat : CHATS) {
            OnlineChatRoomActivity room = room(chat);
            pick(room, "挂号链接");
            BaseCustomMessageEntity link = sent(room, MessageDetailType.SCHEDULE);
            // The link's order id is the consultation id, for example "50001" for the first chat.
            assertEquals(chat[0], link.getOrderId());
            SchedulingMessageEntity kept = (SchedulingMessageEntity) onServer(chat[3]);
            assertEquals("医生为您发送了挂号链接，点击即可预约挂号", kept.getContent());
            // Joined into one string so one assertion covers patient name, doctor name and
            // hospital id, for example "张三 王医生 1001" for the first chat.
            assertEquals(chat[5] + " 王医生 1001", kept.getPatName() + " " + kept.getDocName() + " " + kept.getHosId());
            // the reopened chat reads it back from the server with the patient's name
            OnlineChatRoomActivity reopened = room(chat);
            // The card comes from the server's history, so the wait covers the reopened room's
            // pull of it.
            waitFor("the link card", () -> OnlineChatCardsTest.card(reopened, "医生为您发送了挂号链接，点击即可预约挂号") != null);
            View card = OnlineChatCardsTest.card(reopened, "医生为您发送了挂号链接，点击即可预约挂号");
            // The card's content view shows the patient's name from CHATS index 5.
            assertEquals(chat[5], ((TextView) card.findViewById(R.id.chatCardContent)).getText().toString());

            // Picked in the first room, not the reopened one, so the article's result later goes
            // back to room.
            pick(room, "推荐文章");
            PatEducationListActivity articles = started(PatEducationListActivity.class);
            ListView list = (ListView) articles.findViewById(R.id.articleListView);
            // Waits until the list holds both articles.
            waitFor("the articles", () -> rows(list, R.id.item_tv_article_title).size() == 2);
            assertEquals(View.GONE, articles.findViewById(R.id.publishTv).getVisibility());
            ClickWindow.open();
            // Position getHeaderViewsCount() is the first article row after any header rows; the
            // view argument is null and the id 0.
            list.performItemClick(null, list.getHeaderViewsCount(), 0);
            PatArticleDetailActivity detail = started(PatArticleDetailActivity.class);
            click(detail.findViewById(R.id.articleDetailTvSend));
            // Confirms the dialog shown after the send button, which lets the detail screen finish
            // with its result.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive));
            // Results go back innermost first: detail to the article list, then the list to the
            // chat room.
            handBack(detail, articles);
            handBack(articles, room);
            PatEducationArticleEntity article = (PatEducationArticleEntity) sent(room, MessageDetailType.PATEDUCATION);
            assertEquals("高血压患者的饮食", article.getTitle());
            // The article's object id is 90001, checked next to its title.
            assertEquals(90001L, (long) article.getObjId());
            assertEquals("高血压患者的饮食", ((PatEducationArticleEntity) onServer(chat[3])).getTitle());
        }
    }

    /** Picks 立普妥 of the catalogue's 调脂药 with its usage (one a day) for the screen that opened the catalogue. */
    private void pickFromCatalogue(Activity from) {
        // Must come right after the caller has opened the catalogue, since next drains the
        // started-activity queue up to it.
        PrescriptionDrugDirectoryActivity directory = started(PrescriptionDrugDirectoryActivity.class);
        ExpandableListView types = (ExpandableListView) directory.findViewById(R.id.drugDirectoryListView);
        waitFor("the catalogue", () -> types.getExpandableListAdapter() != null);
        types.expandGroup(0);
        // Idling the main looper lets the expansion lay out the child rows before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // With the first group expanded, flat position 0 is the group row itself, so position 2 is
        // the group's second child.
        types.performItemClick(null, 2, 0);
        PrescriptionDrugListActivity drugs = started(PrescriptionDrugListActivity.class);
        ListView drugList = (ListView) drugs.findViewById(R.id.drugListView);
        waitFor("the drugs", () -> rows(drugList, R.id.drugNameTv).size() > 0);
        // Clicks the add button on a fresh view of the first drug row below any headers.
        click(drugList.getAdapter().getView(drugList.getHeaderViewsCount(), null, drugList).findViewById(R.id.drugAddTv));
        PrescriptionUsageActivity usage = started(PrescriptionUsageActivity.class);
        // The usage options load after the screen opens; the dosage is entered and confirmed only
        // once a frequency is shown.
        waitFor("the usage options", () -> ((TextView) usage.findViewById(R.id.usageFrequencyTv)).getText().length() > 0);
        ((TextView) usage.findViewById(R.id.usageEachDosageEt)).setText("1");
        click(usage.findViewById(R.id.usageBtnSure));
        // Handed back in the reverse order of starting: usage to drug list, drug list to
        // catalogue, catalogue to the caller.
        handBack(usage, drugs);
        handBack(drugs, directory);
        handBack(directory, from);
    }

    @Test
    public void aSubmittedPrescriptionComesBackToTheChatAsACard() throws Exception {
        for (String[] chat : CHATS) {
            OnlineChatRoomActivity room = room(chat);
            pick(room, "开处方");
            PrescriptionDiagnoseActivity diagnose = started(PrescriptionDiagnoseActivity.class);
            // Waits for the six common-disease tags before one is picked by its text.
            waitFor("the common diseases", () -> PrescriptionJobsTest.tags(diagnose, R.id.diseaseSelTcv) == 6);
            PrescriptionJobsTest.tag(diagnose, R.id.diseaseSelTcv, "原发性高血压").performClick();
            click(diagnose.findViewById(R.id.prescriptionBtnNext));
            // Taken with next rather than started, so the form stays out of startedBy and is never
            // handed back.
            Intent toForm = next(PrescriptionListActivity.class);
            // The form gets the patient's id as a long extra, for example 40001; a missing extra
            // reads as 0 and fails.
            assertEquals(Long.parseLong(chat[4]), toForm.getLongExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, 0));
            PrescriptionListActivity rx = build(PrescriptionListActivity.class, toForm);
            click(rx.findViewById(R.id.prescriptionBtnAddMed));
            // The form is the screen that opened the catalogue, so the chosen drug's result is
            // delivered to rx.
            pickFromCatalogue(rx);
            assertEquals(List.of("立普妥"), rows((ListView) rx.findViewById(R.id.prescriptionLvMed), R.id.drugNameTv));

            PrescriptionJobsTest.submit(rx, R.id.wellebex_save_item);
            // Submitting the form leaves the diagnosis screen finishing, and its result goes to
            // the chat room, which then sends the prescription card.
            handBack(diagnose, room);
            ConsPrescriptionMessageEntity card = (ConsPrescriptionMessageEntity) sent(room, MessageDetailType.CONS_PRESRIPTION);
            assertEquals(Long.parseLong(chat[4]), card.getPatId());
            assertEquals("原发性高血压", card.getDiagResult());
            // A positive batch number shows the server assigned one to the submitted prescription.
            assertTrue(card.getBatchNo() > 0);
            ConsPrescriptionMessageEntity received = (ConsPrescriptionMessageEntity) onServer(chat[3]);
            // The server's stored copy carries the same batch number and visit id as the card in
            // the chat.
            assertEquals(card.getBatchNo(), received.getBatchNo());
            assertEquals(card.getAccessVisitId(), received.getAccessVisitId());
        }
    }

    /** Adds a drug to the order by its name, with its usage (one a day, 7 days). */
    private void addByName(DrugOrderCreateActivity order, String name) {
        // Called right before the click on the add text, as it is before the other item clicks in
        // these tests.
        ClickWindow.open();
        order.findViewById(R.id.drugAddText).performClick();
        PrescriptionAddDrugsActivity search = started(PrescriptionAddDrugsActivity.class);
        ListView found = (ListView) search.findViewById(R.id.drugsLv);
        ((TextView) search.findViewById(R.id.drugETv)).setText(name);
        // Waits until the result list is visible and holds exactly one row for the typed name.
        waitFor("the drug", () -> found.getVisibility() == View.VISIBLE && rows(found, R.id.drugNameTv).size() == 1);
        click(found.getAdapter().getView(0, null, found).findViewById(R.id.drugAddTv));
        PrescriptionUsageActivity usage = started(PrescriptionUsageActivity.class);
        waitFor("the usage options", () -> ((TextView) usage.findViewById(R.id.usageFrequencyTv)).getText().length() > 0);
        ((TextView) usage.findViewById(R.id.usageEachDosageEt)).setText("1");
        click(usage.findViewById(R.id.usageBtnSure));
        // The usage result goes to the search screen first, then the search screen's result to the
        // order.
        handBack(usage, search);
        handBack(search, order);
    }

    @Test
    public void aDrugOrderFromTheChatShowsTheInpatientsPicturesGetsDrugsWithTheirUsageAndIsSubmitted() throws Exception {
        // 张三's outpatient consultation, and 刘芳's as an inpatient, with the pictures she uploaded
        for (String[] chat : new String[][]{CHATS[0], {"50003", "VIDEO", "OLT", "pat40002", "40002"}}) {
            OnlineChatRoomActivity room = room(chat);
            pick(room, "购药");
            Intent toOrder = next(DrugOrderCreateActivity.class);
            // The order screen receives the consultation id as a long extra, for example 50003 for
            // the video consultation.
            assertEquals(Long.parseLong(chat[0]), toOrder.getLongExtra(PrescriptionContants.CONSUILT_ID, 0));
            DrugOrderCreateActivity order = build(DrugOrderCreateActivity.class, toOrder);
            waitFor("the patient", () -> ((TextView) order.findViewById(R.id.patientNameText)).getText().length() > 0);
            ViewGroup pictures = (ViewGroup) order.findViewById(R.id.imageGridView);
            // The reference check works because CHATS[0] is the same array object as in the loop.
            // Pictures count only while the grid is visible: 0 for the first chat, 5 for the
            // second.
            assertEquals(chat == CHATS[0] ? 0 : 5, pictures.getVisibility() == View.VISIBLE ? pictures.getChildCount() : 0);
            // its bar's arrow asks first, as the back key does
            click(MainScreenTestSupport.backArrow(order));
            android.app.Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing() && !order.isFinishing());
            assertEquals("您的处方填写还未完成，确认要离开吗？", ((TextView) ask.findViewById(R.id.md_content)).getText().toString());
            // The negative button keeps the order screen open, so the drug can still be added.
            click(ask.findViewById(R.id.md_button_negative));
            addByName(order, "格华止");
            ListView list = (ListView) order.findViewById(R.id.drugListView);
            assertEquals(List.of("格华止"), rows(list, R.id.drug_name_text));
            // The row's quantity is parsed as an integer and must be above zero after the usage
            // was set.
            assertTrue(Integer.parseInt(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.drug_num_text)).getText().toString()) > 0);

            PrescriptionJobsTest.submit(order, R.id.referral_submit);
            // The order's submission is checked only through its toast text.
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aDrugNotFoundByNameIsTakenFromTheCatalogue() {
        // Built on its own, not from a chat, so the result it finishes with can be read straight
        // from its shadow.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrescriptionAddDrugsActivity.class);
        PrescriptionAddDrugsActivity search = build(PrescriptionAddDrugsActivity.class, intent);
        ((TextView) search.findViewById(R.id.drugETv)).setText("没有这种药");
        // A name with no match makes the catalogue link visible, and the wait depends on that.
        waitFor("the directory link", () -> search.findViewById(R.id.drugsLlDirectory).getVisibility() == View.VISIBLE);
        click(search.findViewById(R.id.drugsLlDirectory));
        // The search screen is the caller here, so the catalogue hands its result straight to it.
        pickFromCatalogue(search);
        // After receiving the usage, the search screen finishes itself with the usage result code
        // and the chosen drug, whose code is D004.
        assertTrue(search.isFinishing());
        assertEquals(PrescriptionContants.RESULT_CODE_PRESCRIPTION_USAGE, shadowOf(search).getResultCode());
        assertEquals("D004", ((com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes) shadowOf(search).getResultIntent()
                .getParcelableExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_USAGE)).getDrugCode());
    }

    /** Picks that option of a drop-down of the hand-entry form (once its options are there). */
    private static void choose(PrescriptionChooseViewStringSpinner spinner, String option) {
        waitFor("the option " + option, () -> {
            // Each check opens the drop-down again, because its options may not be loaded yet.
            // contentEquals compares each CharSequence title, and the popup's listener is then
            // called directly with the matching item.
            spinner.performClick();
            android.view.Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (option.contentEquals(menu.getItem(i).getTitle())) {
                    shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                    return true;
                }
            }
            // No match makes waitFor try again, so the option is picked once it appears.
            return false;
        });
    }

    @Test
    public void drugsEnteredByHandFromTheChatStartThePrescription() throws Exception {
        for (String[] chat : CHATS) {
            OnlineChatRoomActivity room = room(chat);
            pick(room, "复诊开方");
            // Only the patient id of the started diagnosis screen is checked; next consumes that
            // intent, so it is never built.
            assertEquals(Long.parseLong(chat[4]), next(PrescriptionDiagnoseActivity.class).getLongExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, 0));

            pick(room, "上传处方");
            PrescriptionDrugOpenActivity open = started(PrescriptionDrugOpenActivity.class);
            ((TextView) open.findViewById(R.id.prescriptionDrugnameEt)).setText("格华止");
            // Typing the name loads the drug's spec, and the wait holds the other fields until
            // that is filled in.
            waitFor("the spec", () -> ((TextView) open.findViewById(R.id.prescriptionDrugspecTxt)).getText().length() > 0);
            ((TextView) open.findViewById(R.id.presTotaldoseEt)).setText("2");
            choose((PrescriptionChooseViewStringSpinner) open.findViewById(R.id.presTotaldoseSpinner), "盒");
            ((TextView) open.findViewById(R.id.presSingleDoseEt)).setText("1");
            choose((PrescriptionChooseViewStringSpinner) open.findViewById(R.id.presSingleDoseSpinner), "片");
            choose((PrescriptionChooseViewStringSpinner) open.findViewById(R.id.presFrequencySpinner), "每日三次");
            // The add button stays disabled until a usage is also picked.
            assertEquals(false, open.findViewById(R.id.prescriptionBtnAdd).isEnabled());
            choose((PrescriptionChooseViewStringSpinner) open.findViewById(R.id.presUsageSpinner), "口服");
            ((TextView) open.findViewById(R.id.presDurationEt)).setText("7");
            click(open.findViewById(R.id.prescriptionBtnAdd));
            // A successful add clears the name field for the next drug.
            assertEquals("", ((TextView) open.findViewById(R.id.prescriptionDrugnameEt)).getText().toString());

            // leaving with an entered drug asks first
            open.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            // The negative button of the leave prompt keeps the screen open.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_negative));
            assertEquals(false, open.isFinishing());
            // The done button finishes the screen with the entered drugs, which go back to the
            // chat room.
            click(open.findViewById(R.id.prescriptionBtnDone));
            handBack(open, room);

            // The chat room reacts to that result by starting the diagnosis screen.
            PrescriptionDiagnoseActivity diagnose = started(PrescriptionDiagnoseActivity.class);
            waitFor("the common diseases", () -> PrescriptionJobsTest.tags(diagnose, R.id.diseaseSelTcv) == 6);
            PrescriptionJobsTest.tag(diagnose, R.id.diseaseSelTcv, "2型糖尿病").performClick();
            click(diagnose.findViewById(R.id.prescriptionBtnNext));
            PrescriptionListActivity rx = build(PrescriptionListActivity.class, next(PrescriptionListActivity.class));
            ListView meds = (ListView) rx.findViewById(R.id.prescriptionLvMed);
            assertEquals(List.of("格华止"), rows(meds, R.id.drugNameTv));
            // The usage row joins dose with unit, frequency, route and days, for example "每次 1片
            // 每日三次  口服  7天".
            assertEquals(List.of("每次 1片  每日三次  口服  7天"), rows(meds, R.id.drugUsageTv));
            // The amount row reads "x" plus total dose and unit, here "x2盒".
            assertEquals(List.of("x2盒"), rows(meds, R.id.drugNumTv));
        }
    }
}
