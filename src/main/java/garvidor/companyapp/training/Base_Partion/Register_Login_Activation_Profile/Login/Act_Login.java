package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in: the app's sign-in is a service that is not rebuilt here. This plain screen only opens,
 * so that the login prompt has somewhere to go.
 */
public class Act_Login extends AppCompatActivity {
}
