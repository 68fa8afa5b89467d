package app.di;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of MainActivity. It extends AppCompatActivity directly: the app's DI graph (app/di) is not
 * in the build yet, so MainActivity builds what it needs itself instead of being injected.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
