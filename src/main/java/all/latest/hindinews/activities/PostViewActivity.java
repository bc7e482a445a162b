package all.latest.hindinews.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * PostViewActivity
 * The post screen; the notifications open it with the extras post_id and post_title.
 */
public class PostViewActivity extends AppCompatActivity
{
}
