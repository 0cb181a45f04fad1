/*
 * Lists a student's leave records grouped by school term. getdata posts the student id as the raw
 * body and parses the reply into attenlistBean on the UI thread. setUI then posts to handler and
 * builds one Team per term, headed by the term label, with one Member per leave entry holding its
 * incident text and formatted leave date. A GroupRecyclerAdapter renders the groups and their
 * children from that list, and a GroupItemDecoration draws dividers between groups, below titles
 * and between children.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.Member;
import com.AlvaTix.adapter.MemberViewHolder;
import com.AlvaTix.adapter.Team;
import com.AlvaTix.adapter.TeamViewHolder;
import com.AlvaTix.bean.AttenlistBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.githang.groundrecycleradapter.GroupItemDecoration;
import com.githang.groundrecycleradapter.GroupRecyclerAdapter;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckingFileFragment extends Fragment {
    private String stuId;
    private LayoutInflater layoutInflater;
    private RecyclerView recyclerView;
    /**
     * Reassigned in the reply loop to each term's leave list in turn, so it ends holding the last
     * term's list.
     */
    private List<AttenlistBean.DataBean.LeaveListBean> bean = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Last parsed reply, and the only data setUI reads.
     */
    private AttenlistBean attenlistBean;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_checking_file, null);
        // The fragment needs arguments with a "studentId" entry. With no arguments bundle at all,
        // this line throws NullPointerException.
        stuId = getArguments().getString("studentId");

        // Inflater from the host activity, used by the adapter to create group and child rows.
        layoutInflater = LayoutInflater.from(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Exceptions thrown while the request is being started are logged here, so the view is
        // still returned.
        try {
            getdata();
        } catch (Exception e) {
            Log.e("wcTestCheckingFile", e + "");
        }


        return view;
    }

    private void getdata() {
        Log.e("wcTeststudentID", stuId);
        HttpRequster httpRequster = new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext());
        // stuId is sent as the whole request body, without a JSON wrapper.
        httpRequster.post(Constant.URL.BABY_ATTENLIST, stuId, new HttpCallback<AttenlistBean>() {

            @Override
            public void onSuccess(AppCompatActivity from, String msg, String result) throws JSONException {

                dismiss();
                final JSONObject jsonObject = new JSONObject(result);

                // getContext() is null once the fragment is detached, and the reply is then
                // dropped. Otherwise the context must be an AppCompatActivity.
                AppCompatActivity activity = (AppCompatActivity) getContext();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (jsonObject.optInt("code") == Constant.SUCCESS_CODE) {
                            jsonObject.optString("data");
                            Gson gson = new Gson();
                            attenlistBean = gson.fromJson(result, AttenlistBean.class);
                            for (int i = 0; i < attenlistBean.getData().size(); i++) {
                                bean = attenlistBean.getData().get(i).getLeaveList();
                            }
                        }
                        // setUI runs whatever the code check returns, once any response has been
                        // parsed; it rebuilds from attenlistBean as it was last parsed.
                        if (attenlistBean != null) {
                            setUI();
                        }
                    }
                });

            }

            @Override
            public void onSuccessTrue(AttenlistBean data) {

            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * Reads s as milliseconds since the epoch and formats it as year.month.day in the default time
     * zone. Text that is not a decimal long throws NumberFormatException.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    private void setUI() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each term becomes one group. For example, two terms with three and zero leaves
                // give two headers, followed by three rows and no rows.
                List<Team> list = new ArrayList<>();
                for (int i = 0; i < attenlistBean.getData().size(); i++) {
                    List<Member> list1 = new ArrayList<>();
                    // Group header in the same term-label format the care record picker uses.
                    String str = attenlistBean.getData().get(i).getTermYear() + "年第" + attenlistBean.getData().get(i).getTermNum() + "学期";
                    for (int x = 0; x < attenlistBean.getData().get(i).getLeaveList().size(); x++) {
                        // The incident is concatenated with "" so any value type becomes text. The
                        // leave time goes through stampToDate and so must be decimal milliseconds.
                        list1.add(new Member(attenlistBean.getData().get(i).getLeaveList().get(x).getIncident() + "", stampToDate(attenlistBean.getData().get(i).getLeaveList().get(x).getLeaveTime() + "")));
                    }
                    list.add(new Team(str, list1));
                }
                // The adapter lays the rows out as each group's header followed by its children.
                // getChildCount decides how many child positions each group takes.
                GroupRecyclerAdapter<Team, TeamViewHolder, MemberViewHolder> adapter = new GroupRecyclerAdapter<Team, TeamViewHolder, MemberViewHolder>(list) {
                    @Override
                    protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                        return new TeamViewHolder(layoutInflater.inflate(R.layout.item_team_title, parent, false));
                    }

                    @Override
                    protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                        return new MemberViewHolder(layoutInflater.inflate(R.layout.item_team_member, parent, false));
                    }

                    @Override
                    protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {
                        holder.update(getGroup(groupPosition));
                    }

                    @Override
                    protected void onBindChildViewHolder(MemberViewHolder holder, int groupPosition, int childPosition) {
                        // childPosition indexes the members of the group at groupPosition, so it
                        // stays below getChildCount for that group.
                        holder.update(getGroup(groupPosition).members.get(childPosition));
                    }

                    @Override
                    protected int getChildCount(Team group) {
                        return group.members.size();
                    }
                };
                recyclerView.setAdapter(adapter);

                // The decoration takes the adapter to tell group, title and child rows apart, and
                // gives each kind its own drawable.
                GroupItemDecoration decoration = new GroupItemDecoration(adapter);
                decoration.setGroupDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_16_dp, null));
                decoration.setTitleDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
                decoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_white_header, null));
                recyclerView.addItemDecoration(decoration);
            }
        });
    }

}
