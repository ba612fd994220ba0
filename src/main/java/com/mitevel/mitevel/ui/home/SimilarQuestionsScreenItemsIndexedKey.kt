package com.mitevel.mitevel.ui.home
