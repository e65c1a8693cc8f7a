/*
 * Binds a list of GameInfoArtors entries to rows of a RecyclerView, one row per entry, and sends
 * throw and vote messages over a SocketClient when the viewer taps a row's button. The
 * constructors each fill a different subset of the fields mid, shid, roomId, client, uids and uid.
 * onBindViewHolder then switches on shid and reads only what that stage uses, so the chosen
 * constructor has to match the stages the adapter will show. By stage, a row shows the entry's
 * text, a typing animation, deduplicated images, a dice view, or a die bar for dead entries, on
 * top of the avatar and nickname every row gets. setData swaps the list that every later bind and
 * getItemCount read.
 */
package com.almelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelio.R;
import com.almelio.activity.UserZoneActivity;
import com.almelio.anim.InputAnimation;
import com.almelio.lib.config.Enums;
import com.almelio.lib.message.MessageBuilder;
import com.almelio.lib.model.GameInfoArtors;
import com.almelio.lib.socket.MessageSender;
import com.almelio.lib.socketclient.SocketClient;
import com.almelio.lib.utils.ImageLoader;
import com.almelio.lib.widget.animation.DiceAnimation;
import com.almelio.lib.widget.animation.SelfDiceAnimation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * The adapter reads the list field directly in getItemCount and in every bind, so a list given to
 * setData takes effect on the next bind.
 */
public class GameStartPersonInfoRecycler extends RecyclerView.Adapter<GameStartPersonInfoRecycler.MyViewHolder> {

    /**
     * Built from context in every constructor and used once for each new row in
     * onCreateViewHolder.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * Inflates rows, starts UserZoneActivity, and is passed to MessageSender and
     * GameStartImageAdapter.
     */
    private Context context;

    /**
     * Rows in display order; the bind position indexes it directly.
     */
    private List<GameInfoArtors> list;

    /**
     * Set only through setOnItemClickListener.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Connection that throw and vote taps send through; only the two constructors that take a
     * SocketClient set it.
     */
    private SocketClient client;

    /**
     * Compared with each row's uid in stages 132 and 137 so that the row whose uid equals mid gets
     * no throw or vote button.
     */
    private long mid;

    /**
     * Stage code for the switch in onBindViewHolder; a value outside 131 to 134 and 136 to 142
     * gets only the avatar, name, avatar click and background reset.
     */
    private int shid;

    /**
     * Room id placed in every throw and vote message.
     */
    private long roomId;

    /**
     * When true, stages 132 and 137 take a branch that never shows the throw or vote button.
     */
    private boolean audience;

    /**
     * Matched by value against each row's uid; a row counts as listed when any entry matches, and
     * duplicate entries change nothing.
     */
    private long[] uids;

    /**
     * In stage 140 the listed row whose uid equals this value plays SelfDiceAnimation and other
     * listed rows play DiceAnimation.
     */
    private long uid;

    /**
     * Sets no shid, so shid keeps the int default 0, which no case matches, and rows get only the
     * common binding. Like every constructor, it logs list.size(), so a null list throws here.
     */
    public GameStartPersonInfoRecycler(Context context, List<GameInfoArtors> list, boolean audience) {
        this.context = context;
        this.list = list;
        this.audience = audience;
        mLayoutInflater = LayoutInflater.from(context);
        Log.e("===AF1===", "000=====" + list.size());
    }

    /**
     * Sets everything stage 132 needs to send throw messages, but leaves uids null, so it suits
     * the stages that never read uids: 131 to 134, 136, 138 and 142.
     */
    public GameStartPersonInfoRecycler(Context context, List<GameInfoArtors> list, long mid, int shid, long roomId, SocketClient client, boolean audience) {
        this.mid = mid;
        this.shid = shid;
        this.context = context;
        this.list = list;
        this.client = client;
        this.roomId = roomId;
        this.audience = audience;
        mLayoutInflater = LayoutInflater.from(context);
        Log.e("===AF1===", "111=====" + list.size());
    }

    /**
     * Also sets uids, which stages 137 and 139 to 141 read with uids.length. They need this
     * constructor or another that sets uids.
     */
    public GameStartPersonInfoRecycler(Context context, List<GameInfoArtors> list, long mid, int shid, long roomId, SocketClient client, long[] uids, boolean audience) {
        this.mid = mid;
        this.shid = shid;
        this.context = context;
        this.list = list;
        this.client = client;
        this.roomId = roomId;
        this.uids = uids;
        this.audience = audience;
        mLayoutInflater = LayoutInflater.from(context);
        Log.e("===AF1===", "222=====" + list.size());
    }

    /**
     * Sets uids, shid and uid, which the dice stages need, but neither client nor roomId, so the
     * vote and throw taps have no connection or room to send with.
     */
    public GameStartPersonInfoRecycler(Context context, List<GameInfoArtors> list, long[] uids, int shid, boolean audience, long uid) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.shid = shid;
        this.context = context;
        this.list = list;
        this.uids = uids;
        this.audience = audience;
        this.uid = uid;
        Log.e("===AF1===", "333=====" + list.size());
    }

    /**
     * Same fields as the previous constructor except uid, which keeps its default.
     */
    public GameStartPersonInfoRecycler(Context context, List<GameInfoArtors> list, long[] uids, int shid, boolean audience) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.shid = shid;
        this.context = context;
        this.list = list;
        this.uids = uids;
        this.audience = audience;
        Log.e("===AF1===", "4444=====" + list.size());
    }

    /**
     * Sets mid and shid, but not client, roomId or uids.
     */
    public GameStartPersonInfoRecycler(Context context, List<GameInfoArtors> list, long mid, int shid, boolean audience) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mid = mid;
        this.shid = shid;
        this.context = context;
        this.list = list;
        this.audience = audience;
        Log.e("===AF1===", "5555=====" + list.size());
    }

    /**
     * Sets only shid and audience besides context and list.
     */
    public GameStartPersonInfoRecycler(Context context, List<GameInfoArtors> list, int shid, boolean audience) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.shid = shid;
        this.context = context;
        this.list = list;
        this.audience = audience;
        Log.e("===AF1===", "666=====" + list.size());
    }

    /**
     * Only replaces the reference, so the held list is the caller's own object. It triggers no
     * redraw, so rows change only after the caller notifies the adapter.
     */
    public void setData(List<GameInfoArtors> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; viewType is ignored,
        // so every row uses this one layout.
        View view = mLayoutInflater.inflate(R.layout.adaper_gamestart_person, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Binds one row: the avatar, name, avatar click and background reset, then the stage chosen by
     * shid. Most stages check getDied after their other settings so the die bar and hidden buttons
     * win; stage 142 checks it first.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GameInfoArtors info = list.get(position);
        ImageLoader.loadImage(holder.headImage, info.getAvatar());
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserZoneActivity.class);
                // The uid is read from list when the tap happens, while the avatar URL comes from
                // info captured at bind time; both are passed as strings.
                intent.putExtra("class_id", String.valueOf(list.get(position).getUid()));
                intent.putExtra("imageUrl", String.valueOf(info.getAvatar()));
                context.startActivity(intent);
            }
        });
        holder.userName.setText(info.getNickname());
        // A recycled row may still carry a dead player's bar; the stages below set it again.
        holder.mLinearLayout.setBackgroundResource(0);
        // shid selects the game stage the row is rendered for
        switch (shid) {
            // Stage 131: entries that have spoken show their text and the complete marker, the
            // others show a running typing animation, and dead entries lose the animation and get
            // the die bar.
            case 131:
                if (info.getSpeak()) {
                    holder.inputImage.setVisibility(View.GONE);
                    if (info.getMtxt() != null) {
                        holder.contentText.setText(info.getMtxt());
                        holder.iv_ompleteimage.setVisibility(View.VISIBLE);
                    } else {
                        // A null text shows a single space and hides the complete marker; the
                        // stages that show text use this same pair.
                        holder.contentText.setText(" ");
                        holder.iv_ompleteimage.setVisibility(View.GONE);
                    }
                } else {
                    holder.inputImage.setVisibility(View.VISIBLE);
                    // A new InputAnimation is created and started on each bind of a row that
                    // hasn't spoken.
                    InputAnimation inputAnimation = new InputAnimation();
                    inputAnimation.start(holder.inputImage);
                }
                holder.throwImage.setVisibility(View.GONE);
                holder.mRecyclerView.setVisibility(View.GONE);
                if (list.get(position).getDied() != null) {
                    holder.throwImage.setVisibility(View.GONE);
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.mLinearLayout.setBackgroundResource(R.drawable.die_bar);
                    holder.inputImage.setVisibility(View.GONE);
                }
                break;
            // Stage 132: for a viewer who isn't in the audience, every living row whose uid
            // differs from mid gets a throw button.
            case 132:
                if (!audience) {
                    if (info.getMtxt() != null) {
                        holder.contentText.setText(info.getMtxt());
                        holder.iv_ompleteimage.setVisibility(View.VISIBLE);
                    } else {
                        holder.contentText.setText(" ");
                        holder.iv_ompleteimage.setVisibility(View.GONE);
                    }
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.throwImage.setVisibility(View.GONE);
                    for (int i = 0; i < list.size(); i++) {
                        // A dead row gets the died image as the throw button's background while
                        // the button stays hidden.
                        if (list.get(position).getDied() != null) {
                            holder.throwImage.setVisibility(View.GONE);
                            holder.mRecyclerView.setVisibility(View.GONE);
                            holder.throwImage.setBackgroundResource(R.drawable.died);
                        } else if (mid != list.get(position).getUid()) {
                            holder.throwImage.setVisibility(View.VISIBLE);
                            holder.throwImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tap builds a throw message from this row's uid and
                                    // roomId, then sends it through client under the UNDERCOVER
                                    // message type.
                                    final JSONObject object = MessageBuilder.buildThrowMessage(list.get(position).getUid(), roomId);
                                    MessageSender.send(client, Enums.MessageType.UNDERCOVER.getMessageType(), context, object);
                                    // The button is hidden right after sending, and it stays
                                    // hidden until a later bind shows it again.
                                    holder.throwImage.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                    if (list.get(position).getDied() != null) {
                        holder.throwImage.setVisibility(View.GONE);
                        holder.mRecyclerView.setVisibility(View.GONE);
                        holder.mLinearLayout.setBackgroundResource(R.drawable.die_bar);
                    }
                } else {
                    if (info.getMtxt() != null) {
                        holder.contentText.setText(info.getMtxt());
                        holder.iv_ompleteimage.setVisibility(View.VISIBLE);
                    } else {
                        holder.contentText.setText(" ");
                        holder.iv_ompleteimage.setVisibility(View.GONE);
                    }
                    // Audience rows show the image strip and no throw button unless the entry is
                    // dead.
                    holder.mRecyclerView.setVisibility(View.VISIBLE);
                    holder.throwImage.setVisibility(View.GONE);
                    if (list.get(position).getDied() != null) {
                        holder.throwImage.setVisibility(View.GONE);
                        holder.mRecyclerView.setVisibility(View.GONE);
                        holder.mLinearLayout.setBackgroundResource(R.drawable.die_bar);
                    }
                }
                break;
            // Stage 133: shows the text plus the entry's images in a grid that is one row high.
            case 133:
                if (info.getMtxt() != null) {
                    holder.contentText.setText(info.getMtxt());
                    holder.iv_ompleteimage.setVisibility(View.VISIBLE);
                } else {
                    holder.contentText.setText(" ");
                    holder.iv_ompleteimage.setVisibility(View.GONE);
                }
                holder.throwImage.setVisibility(View.GONE);
                // When the entry has a null image list, or an empty one, this stage leaves the
                // strip's visibility as the last bind set it.
                if (list.get(position).getList() != null) {
                    List<String> imagelist = new ArrayList<>();
                    Set<String> set = new HashSet<String>();
                    List<String> newList = new ArrayList<String>();
                    // drop duplicate images, keeping order
                    for (String lis : list.get(position).getList()) {
                        if (set.add(lis)) {
                            newList.add(lis);
                        }
                    }
                    imagelist.addAll(newList);
                    if (imagelist != null && !imagelist.isEmpty()) {
                        holder.mRecyclerView.setVisibility(View.VISIBLE);
                        Log.e("===AF===", "000=====" + imagelist.size());
                        GameStartImageAdapter adapter = new GameStartImageAdapter(context, imagelist);
                        // The span count equals the number of images, so all of them sit in one
                        // row. For example, getList of "a", "b", "a" gives newList "a", "b" and a
                        // two-column grid.
                        GridLayoutManager manager = new GridLayoutManager(context, imagelist.size());
                        holder.mRecyclerView.setLayoutManager(manager);
                        holder.mRecyclerView.setAdapter(adapter);
                    }
                }
                if (list.get(position).getDied() != null) {
                    holder.throwImage.setVisibility(View.GONE);
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.mLinearLayout.setBackgroundResource(R.drawable.die_bar);
                }
                break;
            // Stage 134 sets only the die bar for dead entries and changes no other view.
            case 134:
                if (list.get(position).getDied() != null) {
                    holder.mLinearLayout.setBackgroundResource(R.drawable.die_bar);
                }
                break;
            // Stage 136 binds exactly as stage 131 does.
            case 136:
                if (info.getSpeak()) {
                    holder.inputImage.setVisibility(View.GONE);
                    if (info.getMtxt() != null) {
                        holder.contentText.setText(info.getMtxt());
                        holder.iv_ompleteimage.setVisibility(View.VISIBLE);
                    } else {
                        holder.contentText.setText(" ");
                        holder.iv_ompleteimage.setVisibility(View.GONE);
                    }
                } else {
                    holder.inputImage.setVisibility(View.VISIBLE);
                    InputAnimation inputAnimation = new InputAnimation();
                    inputAnimation.start(holder.inputImage);
                }
                holder.throwImage.setVisibility(View.GONE);
                holder.mRecyclerView.setVisibility(View.GONE);
                if (list.get(position).getDied() != null) {
                    holder.inputImage.setVisibility(View.GONE);
                    holder.throwImage.setVisibility(View.GONE);
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.mLinearLayout.setBackgroundResource(R.drawable.die_bar);
                }
                break;
            // Stage 137: voting, where the viewer can vote on the rows that uids lists.
            case 137:
                if (!audience) {
                    if (info.getMtxt() != null) {
                        holder.contentText.setText(info.getMtxt());
                        holder.iv_ompleteimage.setVisibility(View.VISIBLE);
                    } else {
                        holder.contentText.setText(" ");
                        holder.iv_ompleteimage.setVisibility(View.GONE);
                    }
                    holder.throwImage.setVisibility(View.GONE);
                    // The vote button shows only for rows whose uid is in uids, and never for
                    // mid's own row. With uids {5, 9} and mid 9, row 5 shows the button and row 9
                    // does not.
                    for (int i = 0; i < uids.length; i++) {
                        if (list.get(position).getUid() == uids[i]) {
                            holder.throwImage.setVisibility(View.VISIBLE);
                            if (list.get(position).getUid() == mid) {
                                holder.throwImage.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The listener is attached to every non-audience row, whether its button is
                    // shown or not. A tap sends a vote message for the row's uid and roomId, then
                    // hides the button.
                    holder.throwImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final JSONObject object = MessageBuilder.buildVoteMessage(list.get(position).getUid(), roomId);
                            MessageSender.send(client, Enums.MessageType.UNDERCOVER.getMessageType(), context, object);
                            holder.throwImage.setVisibility(View.GONE);
                        }
                    });
                } else {
                    if (info.getMtxt() != null) {
                        holder.contentText.setText(info.getMtxt());
                        holder.iv_ompleteimage.setVisibility(View.VISIBLE);
                    } else {
                        holder.contentText.setText(" ");
                        holder.iv_ompleteimage.setVisibility(View.GONE);
                    }
                    holder.throwImage.setVisibility(View.GONE);
                }
                // A dead row hides the vote button even when its uid is listed in uids.
                if (list.get(position).getDied() != null) {
                    holder.throwImage.setVisibility(View.GONE);
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.mLinearLayout.setBackgroundResource(R.drawable.die_bar);
                }
                break;
            // Stage 138 binds the text and the deduplicated images the same way as stage 133.
            case 138:
                if (info.getMtxt() != null) {
                    holder.contentText.setText(info.getMtxt());
                    holder.iv_ompleteimage.setVisibility(View.VISIBLE);
                } else {
                    holder.contentText.setText(" ");
                    holder.iv_ompleteimage.setVisibility(View.GONE);
                }
                holder.throwImage.setVisibility(View.GONE);
                if (list.get(position).getList() != null) {
                    List<String> imagelist = new ArrayList<>();
                    Set<String> set = new HashSet<String>();
                    List<String> newList = new ArrayList<String>();
                    for (String lis : list.get(position).getList()) {
                        if (set.add(lis)) {
                            newList.add(lis);
                        }
                    }
                    imagelist.addAll(newList);
                    if (imagelist != null && !imagelist.isEmpty()) {
                        holder.mRecyclerView.setVisibility(View.VISIBLE);
                        Log.e("===AF===", "111=====" + imagelist.size());
                        GameStartImageAdapter adapter = new GameStartImageAdapter(context, imagelist);
                        GridLayoutManager manager = new GridLayoutManager(context, imagelist.size());
                        holder.mRecyclerView.setLayoutManager(manager);
                        holder.mRecyclerView.setAdapter(adapter);
                    }
                }
                if (list.get(position).getDied() != null) {
                    holder.throwImage.setVisibility(View.GONE);
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.mLinearLayout.setBackgroundResource(R.drawable.die_bar);
                }
                break;
            case 139:
                holder.throwImage.setVisibility(View.GONE);
                holder.mRecyclerView.setVisibility(View.GONE);
                // This stage clears the text to an empty string rather than the single space used
                // elsewhere.
                holder.contentText.setText("");
                // Rows whose uid is in uids show the first dice face. The dice view is only ever
                // made visible here, never hidden.
                for (int i = 0; i < uids.length; i++) {
                    if (list.get(position).getUid() == uids[i]) {
                        holder.shakeplagimage.setVisibility(View.VISIBLE);
                        holder.shakeplagimage.setBackgroundResource(R.mipmap.dice_1);
                    }
                }
                if (list.get(position).getDied() != null) {
                    holder.throwImage.setVisibility(View.GONE);
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.mLinearLayout.setBackgroundResource(R.drawable.die_bar);
                }
                break;
            case 140:
                holder.throwImage.setVisibility(View.GONE);
                holder.mRecyclerView.setVisibility(View.GONE);
                holder.contentText.setText("");
                // Example: with uids 5 and 9 and uid 5, row 5 with number 3 plays
                // SelfDiceAnimation with 3, row 9 with number 4 plays DiceAnimation with 4, and
                // row 9 with number 0 shows the dice view but plays nothing.
                for (int i = 0; i < uids.length; i++) {
                    if (list.get(position).getUid() == uids[i]) {
                        holder.shakeplagimage.setVisibility(View.VISIBLE);
                        if (list.get(position).getNumber() != 0) {
                            if (list.get(position).getUid() == uid) {
                                SelfDiceAnimation amin = new SelfDiceAnimation();
                                amin.play(list.get(position).getNumber(), holder.shakeplagimage);
                            } else {
                                DiceAnimation anim = new DiceAnimation();
                                anim.play(list.get(position).getNumber(), holder.shakeplagimage);
                            }
                        }
                    }
                }
                if (list.get(position).getDied() != null) {
                    holder.throwImage.setVisibility(View.GONE);
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.mLinearLayout.setBackgroundResource(R.drawable.die_bar);
                }
                break;
            // Stage 141 plays SelfDiceAnimation for every listed row whatever getNumber returns,
            // including 0, and never changes the dice view's visibility.
            case 141:
                holder.throwImage.setVisibility(View.GONE);
                holder.mRecyclerView.setVisibility(View.GONE);
                holder.contentText.setText("");
                for (int j = 0; j < uids.length; j++) {
                    if (list.get(position).getUid() == uids[j]) {
                        SelfDiceAnimation amin = new SelfDiceAnimation();
                        amin.play(list.get(position).getNumber(), holder.shakeplagimage);
                    }
                }
                if (list.get(position).getDied() != null) {
                    holder.throwImage.setVisibility(View.GONE);
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.mLinearLayout.setBackgroundResource(R.drawable.die_bar);
                }
                break;
            // Stage 142 checks death first, and the inner break skips the text and images, so a
            // dead row shows only the die bar.
            case 142:
                if (list.get(position).getDied() != null) {
                    holder.throwImage.setVisibility(View.GONE);
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.mLinearLayout.setBackgroundResource(R.drawable.die_bar);
                    break;
                }
                holder.throwImage.setVisibility(View.GONE);
                if (info.getMtxt() != null) {
                    holder.contentText.setText(info.getMtxt());
                    holder.iv_ompleteimage.setVisibility(View.VISIBLE);
                } else {
                    holder.contentText.setText(" ");
                    holder.iv_ompleteimage.setVisibility(View.GONE);
                }
                // The images are deduplicated in first-seen order and laid out one row wide, as in
                // stage 133.
                if (list.get(position).getList() != null) {
                    List<String> imagelist = new ArrayList<>();
                    Set<String> set = new HashSet<String>();
                    List<String> newList = new ArrayList<String>();
                    for (String lis : list.get(position).getList()) {
                        if (set.add(lis)) {
                            newList.add(lis);
                        }
                    }
                    imagelist.addAll(newList);
                    if (imagelist != null && !imagelist.isEmpty()) {
                        holder.mRecyclerView.setVisibility(View.VISIBLE);
                        Log.e("===AF===", "333=====" + imagelist.size());
                        GameStartImageAdapter adapter = new GameStartImageAdapter(context, imagelist);
                        GridLayoutManager manager = new GridLayoutManager(context, imagelist.size());
                        holder.mRecyclerView.setLayoutManager(manager);
                        holder.mRecyclerView.setAdapter(adapter);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of whichever list the field holds now, so after setData it follows the
        // new list once the adapter is notified.
        return list.size();
    }

    /**
     * Callbacks for a row tap and a long press; onItemClick is declared to throw IOException, so
     * an implementation may do I/O there.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position) throws IOException;

        void onItemLongClick(View view, int position);
    }

    /**
     * Stores the listener, replacing any earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Holds the row's views, looked up once when the row is inflated so that later binds don't
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView userName;
        public TextView contentText;
        public ImageView headImage;
        public ImageView throwImage;
        public ImageView inputImage;
        public ImageView iv_ompleteimage;
        public RecyclerView mRecyclerView;
        public RelativeLayout mLinearLayout;
        public ImageView shakeplagimage;

        /**
         * Each id must exist in adaper_gamestart_person with the widget type it is cast to; a
         * missing id leaves the field null, and a wrong type makes the cast throw.
         */
        public MyViewHolder(View view) {
            super(view);
            mLinearLayout = (RelativeLayout) view.findViewById(R.id.gamestart_linearlayout);
            headImage = (ImageView) view.findViewById(R.id.gamestarthead);
            userName = (TextView) view.findViewById(R.id.gamestartname);
            contentText = (TextView) view.findViewById(R.id.gamestartcontent);
            throwImage = (ImageView) view.findViewById(R.id.gamestartthrow);
            inputImage = (ImageView) view.findViewById(R.id.inputimage);
            iv_ompleteimage = (ImageView) view.findViewById(R.id.complete);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.gamestarttrowimage);
            shakeplagimage = (ImageView) view.findViewById(R.id.shakeplugimageview);
        }
    }

}
