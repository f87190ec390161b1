package com.welmerio.monitor_ing.models
