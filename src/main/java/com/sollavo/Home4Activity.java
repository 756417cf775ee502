package com.sollavo;

import androidx.appcompat.app.AppCompatActivity;

/** Opens with its title from the manifest's label. */
public class Home4Activity extends AppCompatActivity {
}
