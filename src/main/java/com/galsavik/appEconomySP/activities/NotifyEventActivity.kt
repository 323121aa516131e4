/*
 * Shows a single Compose screen where the user types a policy ID and presses a button that runs
 * NotifyEventAction with that input. onCreate installs MyApp as the content. The text field's
 * state lives inside the Column and is handed to the action on each click.
 */
package com.galsavik.appEconomySP.activities

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

class NotifyEventActivity() : ComponentActivity() {
    @ExperimentalComposeUiApi
    @Composable
    fun MyApp() {
        Surface(
            color = Color.White
        ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // remember keeps the typed ID across recompositions. The state holder itself,
                    // not its current string, is passed to NotifyEventAction.
                    val uniqueId = remember { mutableStateOf("") }
                    val otpTextVisible = remember { mutableStateOf("") }
                    // current can be null when no software keyboard controller is available, hence
                    // the safe call in onDone.
                    val keyboardController = LocalSoftwareKeyboardController.current
                    // The Done key only hides the keyboard and does not trigger the action, which
                    // runs from the button alone.
                    TextField(
                        value = uniqueId.value,
                        onValueChange = { uniqueId.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = "Enter Policy Id") },
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {keyboardController?.hide()})
                    )
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                    // The button is never disabled, so an empty field still reaches the action.
                    // The toast shows before the action is created and invoked with ().
                    Button(
                        onClick = {
                            Toast.makeText(
                                this@NotifyEventActivity,
                                "Processing the notify event",
                                Toast.LENGTH_SHORT
                            ).show()
                            NotifyEventAction(this@NotifyEventActivity, uniqueId)()
                        }
                    ){
                        Text(
                            text = "Fetch Data",
                        )
                    }
                }
        }
    }

    /**
     * The opt-in annotation is repeated here because MyApp requires it and is called from
     * setContent.
     */
    @ExperimentalComposeUiApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApp()
        }
    }
}
