/*
 * Lists contacts with their names and numbers, filters them by text, and lets the user send a
 * contact an SMS invite. The constructor copies the passed list as the unfiltered source. filter
 * rebuilds the shown list, which is the caller's own list object, from that copy and then notifies
 * the adapter. Tapping Invite shows a confirm dialog. On OK, it registers two broadcast receivers
 * for the sent and delivered reports, then sends the SMS with pending intents that fire those
 * broadcasts. Each receiver unregisters itself after its first report.
 */
package info.obmeza.dev.worldmap.adapters;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.Phone;

import java.util.ArrayList;
import java.util.Locale;

public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.PhoneViewHolder>{
    private Context            context;
    /**
     * Holds every contact as it was at construction. filter always searches this copy, so a
     * shorter query can bring back rows that a longer one hid.
     */
    private ArrayList<Phone>   arraylist;
    private ArrayList<Phone>   phones;
    public PhoneAdapter(Context context, ArrayList<Phone> phones){
        this.context = context;
        this.phones = phones;
        arraylist = new ArrayList<>();
        arraylist.addAll(phones);
    }

    /**
     * A contact is kept if its name or its number contains the text, ignoring case; "55" keeps any
     * number containing 55. Empty text restores all contacts. Both getDisplayName and getPhone
     * must be non-null here, or toLowerCase throws.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        phones.clear();
        if (charText.length() == 0) {
            phones.addAll(arraylist);
        }
        else
        {
            for (Phone phone : arraylist) {
                if (phone.getDisplayName().toLowerCase(Locale.getDefault()).contains(charText) || phone.getPhone().toLowerCase(Locale.getDefault()).contains(charText)){
                    phones.add(phone);
                }
            }
        }
        // Matches can change anywhere in the list, so the whole list is rebound.
        notifyDataSetChanged();
    }

    class PhoneViewHolder extends RecyclerView.ViewHolder{
        private TextView  tvDisplayName;
        private TextView  tvPhone;
        private Button    btnInvite;

        public PhoneViewHolder(View view) {
            super(view);
            tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            btnInvite = (Button) view.findViewById(R.id.btn_invite);
        }
    }
    @Override
    public int getItemCount() {
        return phones.size();
    }

    @Override
    public void onBindViewHolder(PhoneViewHolder holder, int position) {
        final Phone phone = phones.get(position);
        // When a field is null, its TextView is left as it is, so the text already in the recycled
        // row stays.
        if (phone != null){
            if (phone.getPhone() != null){
                holder.tvPhone.setText(phone.getPhone());
            }
            if (phone.getDisplayName() != null){
                holder.tvDisplayName.setText(phone.getDisplayName());
            }
        }
        // The listener is replaced on every bind, so the button always captures the phone of the
        // row it now shows.
        holder.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These action strings link the pending intents to the receivers registered below,
                // so both sides must use the same strings.
                final String SENT = "sent";
                final String DELIVERED = "delivered";
                // The package name is appended so the link points to this app's own store listing.
                final String message = "Link download World Map\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Send SMS");
                builder.setMessage(message);
                builder.setNegativeButton("Cancel", null);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent sentIntent = new Intent(SENT);
                            // Request code 0 with FLAG_UPDATE_CURRENT means later sends reuse the
                            // same PendingIntent for each action and update its extras.
                            PendingIntent sentPI = PendingIntent.getBroadcast(context, 0,
                                    sentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Intent deliveryIntent = new Intent(DELIVERED);
                            PendingIntent deliverPI = PendingIntent.getBroadcast(context, 0,
                                    deliveryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            // The receiver is registered before sendTextMessage is called, so it
                            // is already listening when the sent report arrives.
                            context.registerReceiver(new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context arg0, Intent arg1) {
                                    String result = "";
                                    // getResultCode carries the sender's outcome. A code not
                                    // listed here leaves the toast text empty.
                                    switch (getResultCode()) {
                                        case Activity.RESULT_OK:
                                            result = "Transmission successful";
                                            break;
                                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                                            result = "Transmission failed";
                                            break;
                                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                                            result = "Radio off";
                                            break;
                                        case SmsManager.RESULT_ERROR_NULL_PDU:
                                            result = "No PDU defined";
                                            break;
                                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                                            result = "No service";
                                            break;
                                    }
                                    Toast.makeText(arg0, result, Toast.LENGTH_LONG).show();
                                    // one report per send: this receiver goes once it has it
                                    context.unregisterReceiver(this);
                                }
                            }, new IntentFilter(SENT));
                            context.registerReceiver(new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context arg0, Intent arg1) {
                                    Toast.makeText(arg0, "Deliverd", Toast.LENGTH_LONG).show();
                                    // The delivery receiver also unregisters itself after its
                                    // first report.
                                    context.unregisterReceiver(this);
                                }
                            }, new IntentFilter(DELIVERED));
                            // sendTextMessage throws IllegalArgumentException for an empty number,
                            // and that exception is caught below.
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(phone.getPhone(), null, message, sentPI,
                                    deliverPI);
                        } catch (Exception e) {
                            // Any failure while registering or sending is shown to the user as a
                            // toast with the exception message.
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                });
                builder.create().show();
            }
        });
    }

    @Override
    public PhoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the row still uses
        // the parent's layout params.
        View view = LayoutInflater.
                from(parent.getContext()).inflate(R.layout.row_single_phone,parent,false);
        return new PhoneViewHolder(view);
    }
    
}
