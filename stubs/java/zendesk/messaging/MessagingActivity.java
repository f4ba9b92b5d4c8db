// Stand-in for the Zendesk messaging screen (not served). There is no support-chat service behind
// it: builder().withEngines(...).show(context) opens this plain screen, which names the engines it
// was given and says that no agent can be reached.
package zendesk.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

public class MessagingActivity extends Activity {
    private static final String EXTRA_ENGINES = "engines";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final ArrayList<String> engines = new ArrayList<>();

        public Builder withEngines(Engine... engines) {
            for (Engine engine : engines) {
                this.engines.add(engine.getName());
            }
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, MessagingActivity.class);
            intent.putStringArrayListExtra(EXTRA_ENGINES, engines);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("Support chat (" + getIntent().getStringArrayListExtra(EXTRA_ENGINES)
                + ")\n\nNo agent can be reached in this build.");
        setContentView(text);
    }
}
